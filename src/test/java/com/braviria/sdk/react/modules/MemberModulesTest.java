/*
 * Exercises the profile, member and slips modules through SdkBackendRule, with each test logging
 * in first. Each test chains calls so that later reads check what earlier writes stored on the
 * local backend. Every call is awaited before the next one starts, so the order of writes and
 * reads is fixed. Payloads are read from "content", and lists are keyed "0", "1" and so on.
 */
package com.braviria.sdk.react.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * ProfileModule, MemberModule and SlipsModule: the member's profile, other members and meetings,
 * and slips.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberModulesTest {

    @Rule
    public final SdkBackendRule sdk = new SdkBackendRule();

    @Test
    public void anUpdateAndAnUploadedPhotoShowInTheSummary() throws Exception {
        sdk.login("ana@example.org", "ana-pass");
        ProfileModule profile = sdk.module("BNIProfile");
        // A three-byte temporary file is enough. The summary must report this file's own name and
        // a size of 3, which ties the stored image to the uploaded bytes.
        File photo = File.createTempFile("photo", ".jpg");
        photo.deleteOnExit();
        Files.write(photo.toPath(), new byte[]{1, 2, 3});

        // The update and the upload each finish before the summary is read, so the summary must
        // show both changes.
        sdk.resolved(promise -> profile.update(JavaOnlyMap.of("company", "Silva and Co"), promise));
        sdk.resolved(promise -> profile.saveProfileImage(photo.getPath(), promise));
        ReadableMap summary = sdk.resolved(profile::summary).getMap("content");

        assertEquals("Silva and Co", summary.getString("company"));
        assertEquals(photo.getName(), summary.getMap("profileImage").getString("fileName"));
        assertEquals(3, summary.getMap("profileImage").getInt("size"));
    }

    @Test
    public void aRegisteredVisitorIsListedForTheNextMeetingAndSearchesFindMembers() throws Exception {
        sdk.login("ana@example.org", "ana-pass");
        MemberModule member = sdk.module("BNIMember");

        sdk.resolved(promise -> member.registerProspectiveVisitor(JavaOnlyMap.of("firstName", "Farah", "email", "farah@example.org"), promise));
        ReadableMap visitors = sdk.resolved(member::futureMeetingVisitors).getMap("content");
        // The search for "electric" is expected to match a seeded member in the "London Riverside"
        // chapter; it does not depend on the visitor registered above.
        ReadableMap found = sdk.resolved(promise -> member.crossChapterSearch(JavaOnlyMap.of("keyword", "electric"), promise)).getMap("content");

        // The visitor just registered is expected as the first entry of the next meeting's visitor
        // list.
        assertEquals("farah@example.org", visitors.getMap("0").getString("email"));
        assertEquals("London Riverside", found.getMap("0").getString("chapter"));
    }

    @Test
    public void aReferralIsSubmittedEditedReadAndDeleted() throws Exception {
        sdk.login("ana@example.org", "ana-pass");
        SlipsModule slips = sdk.module("BNISlips");

        // The id returned on submission is reused for every later call on the same referral.
        int id = sdk.resolved(promise -> slips.submitReferral(JavaOnlyMap.of("memberId", 2, "description", "Office"), promise))
                .getMap("content").getInt("id");
        sdk.resolved(promise -> slips.editReferral(id, JavaOnlyMap.of("description", "Two floors"), promise));
        // The referral is read back after the edit to confirm the new description was stored.
        String edited = sdk.resolved(promise -> slips.getReferral(id, promise)).getMap("content").getString("description");
        sdk.resolved(promise -> slips.deleteReferral(id, promise));

        assertEquals("Two floors", edited);
        // After deletion the read must reject. The rejection message carries the server's JSON, so
        // a 404 status is searched for inside it.
        assertTrue(sdk.rejected(promise -> slips.getReferral(id, promise)).contains("\"status\":404"));
    }

    @Test
    public void aCeuSlipKeepsItsFractionalHours() throws Exception {
        sdk.login("ana@example.org", "ana-pass");
        SlipsModule slips = sdk.module("BNISlips");

        int id = sdk.resolved(promise -> slips.submitCEU(JavaOnlyMap.of("hours", 1.5, "topic", "Networking"), promise))
                .getMap("content").getInt("id");

        // A delta of 0.0 requires exactly 1.5, so a value rounded or stored as whole hours would
        // fail.
        assertEquals(1.5, sdk.resolved(promise -> slips.getCEU(id, promise)).getMap("content").getDouble("hours"), 0.0);
    }
}
