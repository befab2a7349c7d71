#!/usr/bin/env python3
"""Points the constants classes that the first commit imports but does not hold
(lanmevia.mb32.utils.MixerBoxConstants, AppConstants, AppEnums, Constants, MusicConstants,
ImageConstants: the same enums as lanmevia.mb32.utils.AppUtils under other names) at AppUtils.
usage: python3 tools/mend-constants.py FILE..."""
import re, sys
OLD = ('MixerBoxConstants', 'AppConstants', 'AppEnums', 'Constants', 'MusicConstants', 'ImageConstants')
NESTED = {'PlayerMessageId': 'PlayerMessage', 'MailBoxMsgType': 'MailboxMessageType', 'D0GuidanceType': 'GuidanceType'}
for p in sys.argv[1:]:
    s = open(p).read()
    o = s
    for c in OLD:
        if not re.search(r'import lanmevia\.mb32\.utils\.%s;?\n' % c, s):
            continue
        had_apputils = 'import lanmevia.mb32.utils.AppUtils' in s
        s = re.sub(r'import lanmevia\.mb32\.utils\.%s(;?)\n' % c, '' if had_apputils else r'import lanmevia.mb32.utils.AppUtils\1\n', s)
        s = re.sub(r'\b%s\.(\w+)' % c, lambda m: 'AppUtils.' + NESTED.get(m.group(1), m.group(1)), s)
    if s != o:
        open(p, 'w').write(s)
        print('mended', p)
