# Writes the UI kit's resources: src/main/res/values/strings_uikit.xml (an English text for each key of
# AmitySocialStrings, AmityChatStrings and the common R class, read off the key's name), a placeholder
# vector for each drawable that a source names (one solid shape with a word cut out), and the pins of
# both to the ids of the committed R classes (public_uikit.xml). Run: python3 uikit-resources.py
import re, os, colorsys, hashlib
os.chdir(os.path.dirname(os.path.abspath(__file__)))
J='src/main/java/'
def rclass_ids():
    ids={}
    for dp,dn,fn in os.walk(J):
        for f in fn:
            if f!='R.java': continue
            cur=None
            for line in open(os.path.join(dp,f)):
                m=re.search(r'class (\w+)',line)
                if m and m.group(1)!='R': cur=m.group(1); continue
                m=re.search(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;',line)
                if m and cur and cur!='styleable': ids[(cur,m.group(1))]=int(m.group(2),0)
    return ids
IDS=rclass_ids()
def mapped(path):
    return re.findall(r'R\.string\.(\w+)', open(J+path).read())
names=[]
for p in ['com/elvivik/socialcloud/uikit/community/compose/localization/AmitySocialStrings.kt',
          'com/elvivik/socialcloud/uikit/chat/compose/localization/AmityChatStrings.kt']:
    names+=mapped(p)
# the common provider's strings: the committed common.compose R class
src=open(J+'com/elvivik/socialcloud/uikit/common/compose/R.java').read()
names+=re.findall(r'int (\w+)\s*=', src.split('class drawable')[0])
names+=['chat_messagelist_compose_popover_option_create_chat','chat_messagelist_compose_popover_option_create_group']
seen=set(); names=[n for n in names if not (n in seen or seen.add(n))]
PREFIXES=['chat_messagelist_compose_popover_option_','amity_social_','amity_chat_','amity_common_']
CATEGORY={'tab','button','label','toast','modal','dialog','placeholder','status'}
TRAIL={'v4','toast','button','title'}
WORDS={'desc':'description','notif':'notification','url':'URL','id':'ID','msg':'message','dm':'direct message','cohost':'co-host','couldnt':"couldn't",
       'havent':"haven't",'cant':"can't",'dont':"don't",'doesnt':"doesn't",'isnt':"isn't",'wont':"won't",'youre':"you're"}
def text(name):
    for p in PREFIXES:
        if name.startswith(p): name=name[len(p):]; break
    t=name.split('_')
    while len(t)>1 and t[0] in CATEGORY: t=t[1:]
    while len(t)>1 and (t[-1] in TRAIL or t[-1].isdigit() or t[-2:]==['toast','message']):
        t=t[:-2] if t[-2:]==['toast','message'] and len(t)>2 else t[:-1]
    if len(t)==2 and t[0]=='reaction': t=t[1:]
    s=' '.join(WORDS.get(w,w) for w in t if w)
    s=s[:1].upper()+s[1:]
    return s.replace("'", "\\'")
out=['<?xml version="1.0" encoding="utf-8"?>',
     '<!-- The UI kit\'s English strings: the keys of AmitySocialStrings, AmityChatStrings and the common',
     '     provider, each saying what its key names. -->','<resources>']
for n in names: out.append(f'    <string name="{n}">{text(n)}</string>')
out.append('</resources>')
open('src/main/res/values/strings_uikit.xml','w').write('\n'.join(out)+'\n')
print(len(names),'strings')

# ---- drawables: every one that a source file names, and the reaction icons of the picker
refs=set()
for dp,dn,fn in os.walk(J):
    for f in fn:
        if f.endswith(('.kt','.java')) and f!='R.java':
            for m in re.finditer(r'(?<![\w.])(?:[\w.]+\.)?R\.(drawable|mipmap)\.(\w+)', open(os.path.join(dp,f)).read()):
                refs.add((m.group(1),m.group(2)))
refs|={('drawable','amity_ic_reaction_'+n) for n in ['like','heart','fire','grinning','sad']}
FONT={ # 3x5 glyphs, rows top to bottom
'A':'010101111101101','B':'110101110101110','C':'011100100100011','D':'110101101101110','E':'111100110100111',
'F':'111100110100100','G':'011100101101011','H':'101101111101101','I':'111010010010111','J':'001001001101010',
'K':'101101110101101','L':'100100100100111','M':'101111111101101','N':'110101101101101','O':'010101101101010',
'P':'110101110100100','Q':'010101101110011','R':'110101110101101','S':'011100010001110','T':'111010010010010',
'U':'101101101101111','V':'101101101101010','W':'101101111111101','X':'101101010101101','Y':'101101010010010',
'Z':'111001010100111','<':'001010100010001','>':'100010001010100','+':'000010111010000'}
SKIP={'amity','ic','reaction','v4','r','l','s','m','light','filled','outline','badge','state','button','new'}
SPECIAL={'left':'<','right':'>','back':'<','plus':'+'}
def word(name):
    t=[w for w in name.split('_') if w not in SKIP and not w.isdigit()]
    for w in t:
        if w in SPECIAL: return SPECIAL[w]
    w=(t[0] if t else name).upper()
    return ''.join(c for c in w if c in FONT)[:5]
def colour(name):
    h=int(hashlib.md5(name.encode()).hexdigest()[:6],16)/0xffffff
    r,g,b=colorsys.hsv_to_rgb(h,0.7,0.55)
    return '#FF%02X%02X%02X'%(int(r*255),int(g*255),int(b*255))
def vector(name):
    w=word(name); n=len(w); x0=(24-(4*n-1))//2; y0=10
    px=''.join(f'M{x0+4*i+c%3},{y0+c//3}h1v1h-1z' for i,ch in enumerate(w) for c in range(15) if FONT[ch][c]=='1')
    return ('<vector xmlns:android="http://schemas.android.com/apk/res/android"\n'
            '    android:width="24dp" android:height="24dp" android:viewportWidth="24" android:viewportHeight="24">\n'
            f'    <path android:fillColor="{colour(name)}" android:fillType="evenOdd"\n'
            f'        android:pathData="M3,0h18a3,3 0,0 1,3 3v18a3,3 0,0 1,-3 3h-18a3,3 0,0 1,-3 -3v-18a3,3 0,0 1,3 -3z{px}" />\n'
            '</vector>\n')
for t,n in sorted(refs):
    d=f'src/main/res/{t}'; os.makedirs(d,exist_ok=True)
    open(f'{d}/{n}.xml','w').write(vector(n))
print(len(refs),'drawables')

# ---- pins: every resource written here that a committed R class names
pins=[('string',n) for n in names]+sorted(refs)
existing=open('src/main/res/values/public.xml').read()
out=['<?xml version="1.0" encoding="utf-8"?>',
     '<!-- Pins the UI kit\'s strings and drawables to the ids of the committed R classes. -->','<resources>']
for t,n in pins:
    if (t,n) in IDS and f'name="{n}"' not in existing:
        out.append(f'    <public type="{t}" name="{n}" id="0x{IDS[(t,n)]:08x}" />')
out.append('</resources>')
open('src/main/res/values/public_uikit.xml','w').write('\n'.join(out)+'\n')
print(len(out)-4,'pins')
