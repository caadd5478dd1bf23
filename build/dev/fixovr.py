"""Rename obfuscated overriding methods: for javac's 'method does not override' errors, find the
enclosing anonymous/named class's supertype (resolved through imports) and rename by a table:
   SUPERTYPE_FQN  OBF  NARGS|*  REAL"""
import re, sys, os
sys.path.insert(0, '/tmp/cl')
from chains import mask, match_paren
table = {}
for l in open(sys.argv[1]):
    l = l.split('#')[0].split()
    if len(l) == 4: table[(l[0], l[1], l[2])] = l[3]
apply = '--apply' in sys.argv
errs = {}
for row in open('/tmp/cl/diag.tsv'):
    p = row.rstrip('\n').split('\t')
    if len(p) > 3 and p[3] == 'compiler.err.method.does.not.override.superclass':
        errs.setdefault(p[0], []).append(int(p[1]))
def resolve(name, src, pkg):
    name = re.sub(r'<.*', '', name).strip()
    if '.' in name:
        head, rest = name.split('.', 1)
        m = re.search(r'^import ([\w.]*\.' + re.escape(head) + r');', src, re.M)
        return (m.group(1) + '.' + rest) if m else name
    m = re.search(r'^import ([\w.]*\.' + re.escape(name) + r');', src, re.M)
    return m.group(1) if m else pkg + '.' + name
unmatched = {}
total = 0
for path, lines in errs.items():
    src = open(path, encoding='utf-8').read(); m = mask(src)
    pkg = (re.search(r'^package ([\w.]+);', src, re.M) or [None, ''])[1]
    offs = [0]
    for ln in src.split('\n'): offs.append(offs[-1] + len(ln) + 1)
    edits = []
    for ln in lines:
        pos = offs[ln - 1]
        dm = re.compile(r'(?:@\w+(?:\([^)]*\))?\s*)*(?:(?:public|protected|private|static|final|synchronized|abstract)\s+)*(?:<[^>]*>\s*)?[\w.<>\[\]?, ]+?\s+(\w+)\s*\(').match(m, pos + len(re.match(r'\s*', m[pos:]).group(0)))
        if not dm: print('nodecl', path, ln); continue
        name = dm.group(1); npos = dm.start(1)
        close = match_paren(m, dm.end() - 1)
        params = m[dm.end():close].strip()
        nargs = 0 if not params else len([x for x in re.split(r',(?![^<]*>)', params) if x.strip()])
        # enclosing body: walk back to the '{' that opens the class body containing this method
        depth = 0; i = pos
        while i > 0:
            i -= 1
            if m[i] == '}': depth += 1
            elif m[i] == '{':
                if depth == 0: break
                depth -= 1
        head = m[max(0, i - 400):i]
        sup = None
        am = re.search(r'.*new\s+([\w.]+(?:<[^{};]*>)?)\s*\([^;{}]*\)\s*$', head, re.S)
        if am: sups = [am.group(1)]
        else:
            cm = re.search(r'(?:class|interface)\s+\w+(?:<[^{]*?>)?\s*(?:extends\s+([\w.<>?, ]+?))?\s*(?:implements\s+([\w.<>?, ]+?))?\s*$', head, re.S)
            sups = []
            if cm:
                for g in (cm.group(1), cm.group(2)):
                    if g: sups += [x.strip() for x in re.split(r',(?![^<]*>)', g) if x.strip()]
        found = None
        for s in sups:
            fq = resolve(s, src, pkg)
            real = table.get((fq, name, str(nargs))) or table.get((fq, name, '*'))
            if real: found = real; break
        if not found:
            k = (tuple(resolve(s, src, pkg) for s in sups), name, nargs)
            unmatched[k] = unmatched.get(k, 0) + 1
            unmatched.setdefault(('ex',) + k, f'{path}:{ln}')
            continue
        edits.append((npos, name, found))
    if apply and edits:
        for npos, name, real in sorted(edits, reverse=True):
            src = src[:npos] + real + src[npos + len(name):]
        open(path, 'w', encoding='utf-8').write(src)
    total += len(edits)
print('renamed' if apply else 'would rename', total)
for k, v in sorted(((k, v) for k, v in unmatched.items() if k[0] != 'ex'), key=lambda x: -x[1]):
    print('unmatched', v, k, unmatched[('ex',) + k])
