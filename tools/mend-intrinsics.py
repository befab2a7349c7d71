#!/usr/bin/env python3
"""Points unnamed.Intrinsics / unnamed.KotlinIntrinsics (Kotlin's kotlin.jvm.internal.Intrinsics under
other names) at the real class: imports it and renames the members to Kotlin's public names. The
short names are told apart by their arguments: a parameter name -> checkNotNullParameter, an
expression text -> checkNotNullExpressionValue, two values -> areEqual, one name ->
throwUninitializedPropertyAccessException.
usage: python3 tools/mend-intrinsics.py FILE.java..."""
import re, sys
NAMES = {'checkParameterNotNull': 'checkNotNullParameter', 'checkParameter': 'checkNotNullParameter',
         'checkParameterIsNotNull': 'checkNotNullParameter', 'checkArgumentNotNull': 'checkNotNullParameter',
         'checkExpressionNotNull': 'checkNotNullExpressionValue', 'checkValueNotNull': 'checkNotNullExpressionValue',
         'throwUninitialized': 'throwUninitializedPropertyAccessException',
         'throwUninitializedProperty': 'throwUninitializedPropertyAccessException'}
KEEP = {'checkNotNullParameter', 'checkNotNullExpressionValue', 'areEqual', 'throwUninitializedPropertyAccessException',
        'checkNotNull', 'compare', 'stringPlus', 'checkHasClass', 'throwNpe', 'throwJavaNpe', 'checkExpressionValueIsNotNull'}
call = re.compile(r'\b(?:Kotlin)?Intrinsics\.(\w+)\(((?:[^()]|\([^()]*\))*)\)')
def fix(m):
    name, args = m.group(1), m.group(2)
    if name in NAMES:
        name = NAMES[name]
    elif name not in KEEP and len(name) <= 2:
        parts = [a.strip() for a in re.split(r',(?![^(]*\))', args)]
        if len(parts) == 2 and parts[1].startswith('"'):
            text = parts[1].strip('"')
            name = 'checkNotNullParameter' if re.fullmatch(r'[\w$]+', text) else 'checkNotNullExpressionValue'
        elif len(parts) == 2:
            name = 'areEqual'
        elif len(parts) == 1 and parts[0].startswith('"'):
            name = 'throwUninitializedPropertyAccessException'
        elif len(parts) == 1:
            name = 'checkNotNull'
    return 'Intrinsics.%s(%s)' % (name, args)
for p in sys.argv[1:]:
    s = open(p).read()
    if not re.search(r'\b(?:Kotlin)?Intrinsics\.', s):
        continue
    o = s
    s = re.sub(r'import unnamed\.(?:Kotlin)?Intrinsics;\n', '', s)
    s = call.sub(fix, s)
    s = re.sub(r'\bKotlinIntrinsics\.', 'Intrinsics.', s)
    if 'import kotlin.jvm.internal.Intrinsics;' not in s:
        s = re.sub(r'(package [\w.]+;\n)', r'\1\nimport kotlin.jvm.internal.Intrinsics;\n', s, count=1)
    if s != o:
        open(p, 'w').write(s)
        print('mended', p)
