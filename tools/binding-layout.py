#!/usr/bin/env python3
"""Writes the layout that a generated data-binding class binds, from the class itself: the root
(slot 0, tagged "layout/NAME_0"), each bound view with its id (from the class's id map) or its
"binding_N" tag, of the class the constructor casts it to, and each included layout inside the view
that hosts it. Only the views the binding looks up; the arrangement is plain (a vertical list).
usage: python3 tools/binding-layout.py BindingImpl.java LAYOUT_NAME [BaseBinding.java] > res/layout/LAYOUT_NAME.xml"""
import re, sys
src = open(sys.argv[1]).read()
name = sys.argv[2]
base = open(sys.argv[3]).read() if len(sys.argv) > 3 else ''
imports = dict((m.split('.')[-1], m) for m in re.findall(r'^import\s+([\w.]+);', src + '\n' + base, re.M))
ANDROID = {'View': 'View', 'ViewGroup': 'FrameLayout'}
def fq(t):
    if t in imports:
        q = imports[t]
        return q[len('android.widget.'):] if q.startswith('android.widget.') else (q[len('android.view.'):] if q.startswith('android.view.') else q)
    return ANDROID.get(t, t)
ids = {int(n): i for i, n in re.findall(r'put\((?:[\w.]*R)\.id\.(\w+),\s*(\d+)\)', src)}
casts = {int(n): t for t, n in re.findall(r'\((\w+)\)\s*bindings\[(\d+)\]', src)}
includes = {}
for host, idx, lay, names in re.findall(r'\.a\((\d+),\s*new int\[\]\{([^}]*)\},\s*new int\[\]\{([^}]*)\},\s*new String\[\]\{([^}]*)\}\)', src):
    includes[int(host)] = [(int(i), re.sub(r'.*\.', '', l.strip()), n.strip().strip('"')) for i, l, n in zip(idx.split(','), lay.split(','), names.split(','))]
for host, names, idx, lay in re.findall(r'setIncludes\((\d+),\s*new String\[\]\{([^}]*)\},\s*new int\[\]\{([^}]*)\},\s*new int\[\]\{([^}]*)\}\)', src):
    includes[int(host)] = [(int(i), re.sub(r'.*\.', '', l.strip()), n.strip().strip('"')) for i, l, n in zip(idx.split(','), lay.split(','), names.split(','))]
included_slots = {i for v in includes.values() for i, _, _ in v}
root_type = fq(casts.get(0, 'LinearLayout'))
out = ['<?xml version="1.0" encoding="utf-8"?>',
       '<!-- The views that %s binds (written from that class). -->' % sys.argv[1].split('/')[-1].replace('.java', '')]
def attrs(slot, indent):
    a = []
    if slot in ids:
        a.append('android:id="@+id/%s"' % ids[slot])
    elif slot != 0:
        a.append('android:tag="binding_%d"' % slot)
    return a
def view(slot, indent):
    t = fq(casts.get(slot, 'View'))
    a = attrs(slot, indent) + ['android:layout_width="match_parent"', 'android:layout_height="wrap_content"']
    if t.endswith('TextView') or t.endswith('Button'):
        a.append('android:text="@string/app_name"' if False else '')
    a = [x for x in a if x]
    p = ' ' * indent
    if slot in includes:
        lines = [p + '<%s' % t] + [p + '    ' + x for x in a[:-1]] + [p + '    ' + a[-1] + '>']
        for _, lay, _ in includes[slot]:
            lines.append(p + '    <include layout="@layout/%s" />' % lay)
        lines.append(p + '</%s>' % t)
        return lines
    return [p + '<%s' % t] + [p + '    ' + x for x in a[:-1]] + [p + '    ' + a[-1] + ' />']
out.append('<%s xmlns:android="http://schemas.android.com/apk/res/android"' % root_type)
if 0 in ids:
    out.append('    android:id="@+id/%s"' % ids[0])
out += ['    android:layout_width="match_parent"', '    android:layout_height="match_parent"']
if root_type.endswith('LinearLayout'):
    out.append('    android:orientation="vertical"')
out[-1] += ''
out.append('    android:tag="layout/%s_0">' % name)
for slot in sorted(set(casts) | set(ids)):
    if slot == 0 or slot in included_slots:
        continue
    out += view(slot, 4)
for _, lay, _ in includes.get(0, []):
    out.append('    <include layout="@layout/%s" />' % lay)
out.append('</%s>' % root_type)
print('\n'.join(out))
