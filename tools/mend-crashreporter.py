#!/usr/bin/env python3
"""Points uses of unnamed.CrashReporter (Firebase Crashlytics under another name) at the
FirebaseCrashlytics stand-in: report/record/logException are recordException.
usage: python3 tools/mend-crashreporter.py FILE..."""
import re, sys
for p in sys.argv[1:]:
    s = open(p).read()
    if 'CrashReporter' not in s:
        continue
    o = s
    s = re.sub(r'CrashReporter\.getInstance\(\)\.(report|record|logException)\(', 'CrashReporter.getInstance().recordException(', s)
    s = s.replace('CrashReporter.getInstance()', 'FirebaseCrashlytics.getInstance()')
    imp = 'import com.google.firebase.crashlytics.FirebaseCrashlytics' + (';' if p.endswith('.java') else '')
    if 'import unnamed.CrashReporter' in s:
        s = re.sub(r'import unnamed\.CrashReporter;?', imp, s)
    elif imp not in s:
        s = re.sub(r'(package [\w.]+;?\n)', r'\1\n' + imp + '\n', s, count=1)
    if s != o:
        open(p, 'w').write(s)
        print('mended', p)
