"""Rename obfuscated members at the positions javac reports (diag.tsv) by a table:
   TYPE_FQN  OBF  NARGS|*  REAL"""
import re, sys
table = {}
for l in open(sys.argv[1]):
    l = l.split('#')[0].split()
    if len(l) == 4: table[(l[0], l[1], l[2])] = l[3]
import os
ONLY = set(open(os.environ['ONLY']).read().split()) if os.environ.get('ONLY') else None
edits = {}
unmatched = {}
for row in open('/tmp/cl/diag.tsv'):
    p = row.rstrip('\n').split('\t')
    if len(p) < 5 or p[3] not in ('compiler.err.cant.resolve.location', 'compiler.err.cant.resolve.location.args', 'compiler.err.cant.resolve.location.args.params'): continue
    a = p[4].split(' ;; ')
    if a[0] not in ('kindname.method', 'kindname.variable') or len(a) < 5: continue
    name = a[1]
    if a[0] == 'kindname.variable':
        argtypes = ''; nargs = 'F'
    else:
        argtypes = a[3].strip()
        nargs = 0 if argtypes in ('', '[]') else argtypes.count(',') + 1 - len(re.findall(r'<[^<>]*,[^<>]*>', argtypes))
    loc = a[4]
    m = re.search(r'(?:of type |class |interface )([\w.$]+)', loc)
    if not m: continue
    t = m.group(1)
    real = table.get((t, name, str(nargs))) or table.get((t, name, '*'))
    if not real:
        k = (t, name, nargs); unmatched[k] = unmatched.get(k, 0) + 1; continue
    if '=' in real:
        pick = None
        for part in real.split(';'):
            key, val = part.split('=')
            if key == '*' or key in argtypes:
                pick = val
                break
        real = pick
        if real is None:
            continue
    if real == 'spanA@':
        real = 'with' if re.search(r'TextView\]?$', argtypes) else 'append'
    if real == 'bind@':
        last = argtypes.strip('[]').split(',')[-1].strip()
        real = {'java.lang.String': 'bindString', 'java.lang.Double': 'bindDouble', 'double': 'bindDouble', 'java.lang.Float': 'bindDouble', 'float': 'bindDouble', 'byte[]': 'bindBlob'}.get(last, 'bindLong')
    if ONLY is not None and p[0] not in ONLY: continue
    edits.setdefault(p[0], []).append((int(p[1]), int(p[2]), name, real))
n = 0
for path, es in edits.items():
    lines = open(path, encoding='utf-8').read().split('\n')
    # offsets
    for (ln, col, name, real) in sorted(set(es), reverse=True):
        text = '\n'.join(lines[ln-1:ln+3])
        i = 0; c = 0
        while c < col - 1:
            c = (c // 8 + 1) * 8 if text[i] == '\t' else c + 1
            i += 1
        if text[i] != '.': print('no dot', path, ln, col, text[i:i+20]); continue
        mm = re.match(r'\.(\s*)' + re.escape(name) + r'\b', text[i:])
        if not mm: print('no name', path, ln, col, name); continue
        s = i + 1 + len(mm.group(1))
        text = text[:s] + real + text[s+len(name):]
        lines[ln-1:ln+3] = text.split('\n')
        n += 1
    open(path, 'w', encoding='utf-8').write('\n'.join(lines))
print('renamed', n)
for k, v in sorted(unmatched.items(), key=lambda x: -x[1]):
    if re.match(r'^[A-Za-z][0-9]?$|_2$', k[1]) or re.match(r'^[a-zA-Z]{1,2}[0-9]?$', k[1]):
        print('unmatched', v, *k)
