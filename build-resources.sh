#!/usr/bin/env bash
# Compiles the app's resources with Debian's aapt (1): src/main/res over the resources of the AARs
# that the build unzipped under target/aar, into target/resources.ap_ (the table Robolectric loads)
# and the R classes of com.welvodex.global and of each AAR's package (target/generated-sources/r).
# aapt 1 predates two things that the AARs' resources use, so their copies are adapted: the
# <id name="..."/> tag becomes <item type="id" .../>, and the styleable entry android:lStar
# (an attribute newer than Debian's framework-res) is left out.
set -euo pipefail
target=$1
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar-res" "$target/generated-sources/r"
mkdir -p "$target/aar-res" "$target/generated-sources/r"
args=() packages=()
for manifest in "$target"/aar/*/*/AndroidManifest.xml; do
  dir=$(dirname "$manifest")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)")
  fi
  if [ -d "$dir/res" ]; then
    copy="$target/aar-res/$(basename "$(dirname "$dir")")__$(basename "$dir")"
    cp -r "$dir/res" "$copy"
    find "$copy" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e '/<attr name="android:lStar"[[:space:]]*\/>/d' {} +
    args+=(-S "$copy")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${args[@]}" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra" 2>&1 | grep -v '^warning\|^\s*$' >&2 || true
[ -f "$target/resources.ap_" ]
