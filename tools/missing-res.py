#!/usr/bin/env python3
"""Writes placeholder resources for R.<type>.<name> references of the built code that src/main/res
lacks: values into res/values/<type>s_auto_PART.xml, drawables as a small solid shape, ids, etc.
Layouts are not made here: write each from the code that binds it.
usage: python3 tools/missing-res.py PART"""
import os, re, sys
part = sys.argv[1]
RES = 'src/main/res'
APP_R = ('mb32r.musica.gratis.music.player.free.download.R', 'app.draritra.R', 'lanmevia.mb32.R')
ref = re.compile(r'(?<![\w.])((?:[\w]+\.)*R)\.(\w+)\.(\w+)')
wanted = {}
for root in ('src/main/java', 'stubs'):
    for dp, dn, fn in os.walk(root):
        for f in fn:
            if not f.endswith(('.java', '.kt')):
                continue
            s = open(os.path.join(dp, f), errors='ignore').read()
            imports_app_r = any(('import ' + r) in s for r in APP_R) or os.path.join(dp, f).startswith(('src/main/java/lanmevia/mb32/', 'src/main/java/app/draritra/'))
            for q, t, n in ref.findall(s):
                if q == 'R' and not imports_app_r:
                    continue
                if q != 'R' and q not in APP_R and not q.startswith(('io.intercom', 'com.intercom', 'androidx.databinding.library')):
                    continue
                wanted.setdefault(t, set()).add(n)
have = {}
name_attr = re.compile(r'<(\w[\w-]*)\s[^>]*name="([^"]+)"')
for dp, dn, fn in os.walk(RES):
    d = os.path.basename(dp).split('-')[0]
    for f in fn:
        if d == 'values':
            for tag, n in name_attr.findall(open(os.path.join(dp, f), errors='ignore').read()):
                t = {'item': None, 'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable', 'public': None}.get(tag, tag)
                if tag == 'item':
                    m = re.search(r'<item\s[^>]*type="(\w+)"[^>]*name="%s"|<item\s[^>]*name="%s"[^>]*type="(\w+)"' % (re.escape(n), re.escape(n)), open(os.path.join(dp, f)).read())
                    t = m and (m.group(1) or m.group(2))
                if t:
                    have.setdefault(t, set()).add(n.replace('.', '_'))
            for n in re.findall(r'@\+id/(\w+)', open(os.path.join(dp, f), errors='ignore').read()):
                have.setdefault('id', set()).add(n)
        else:
            have.setdefault(d, set()).add(f.split('.')[0])
            if f.endswith('.xml'):
                for n in re.findall(r'@\+id/(\w+)', open(os.path.join(dp, f), errors='ignore').read()):
                    have.setdefault('id', set()).add(n)
def words(n):
    w = n.replace('_', ' ').strip()
    return (w[:1].upper() + w[1:]) if w else n
def esc(s):
    return s.replace('&', '&amp;').replace('<', '&lt;').replace("'", "\\'").replace('"', '\\"')
vals = {'string': lambda n: '<string name="%s">%s</string>' % (n, esc(words(n))),
        'color': lambda n: '<color name="%s">#FF607D8B</color>' % n,
        'dimen': lambda n: '<dimen name="%s">8dp</dimen>' % n,
        'integer': lambda n: '<integer name="%s">0</integer>' % n,
        'bool': lambda n: '<bool name="%s">false</bool>' % n,
        'id': lambda n: '<item type="id" name="%s"/>' % n,
        'array': lambda n: '<string-array name="%s"><item>%s</item></string-array>' % (n, esc(words(n))),
        'plurals': lambda n: '<plurals name="%s"><item quantity="one">%%d %s</item><item quantity="other">%%d %s</item></plurals>' % (n, esc(words(n)), esc(words(n))),
        'style': lambda n: '<style name="%s" />' % n,
        'fraction': lambda n: '<fraction name="%s">100%%</fraction>' % n}
made = 0
for t, names in sorted(wanted.items()):
    miss = sorted(n for n in names if n not in have.get(t, set()))
    if not miss:
        continue
    if t in vals:
        p = os.path.join(RES, 'values', '%ss_auto_%s.xml' % (t, part))
        old = open(p).read() if os.path.exists(p) else '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n</resources>\n'
        body = ''.join('    %s\n' % vals[t](n) for n in miss)
        open(p, 'w').write(old.replace('</resources>', body + '</resources>'))
    elif t in ('drawable', 'mipmap'):
        os.makedirs(os.path.join(RES, t), exist_ok=True)
        for n in miss:
            open(os.path.join(RES, t, n + '.xml'), 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<shape xmlns:android="http://schemas.android.com/apk/res/android" android:shape="rectangle">\n    <solid android:color="#FF90A4AE" />\n    <size android:width="24dp" android:height="24dp" />\n</shape>\n')
    elif t in ('anim',):
        os.makedirs(os.path.join(RES, t), exist_ok=True)
        for n in miss:
            open(os.path.join(RES, t, n + '.xml'), 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<alpha xmlns:android="http://schemas.android.com/apk/res/android" android:duration="200" android:fromAlpha="1.0" android:toAlpha="1.0" />\n')
    elif t in ('menu',):
        os.makedirs(os.path.join(RES, t), exist_ok=True)
        for n in miss:
            open(os.path.join(RES, t, n + '.xml'), 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<menu xmlns:android="http://schemas.android.com/apk/res/android" />\n')
    elif t in ('raw',):
        os.makedirs(os.path.join(RES, t), exist_ok=True)
        for n in miss:
            open(os.path.join(RES, t, n + '.txt'), 'w').write('\n')
    else:
        print('not made (write by hand): %s %s' % (t, ' '.join(miss)))
        continue
    made += len(miss)
    print('%s: %d' % (t, len(miss)))
print('made', made)
