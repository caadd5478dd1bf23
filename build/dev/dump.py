# dump unmatched member errors on library types (and override errors) with samples, for mapping work
import re, sys, subprocess, json
table = set()
for l in open('/tmp/cl/mem.txt'):
    l = l.split()
    if len(l) == 4: table.add((l[0], l[1], l[2]))
rows = {}
for row in open('/tmp/cl/diag.tsv'):
    p = row.rstrip('\n').split('\t')
    if len(p) < 5 or p[3] not in ('compiler.err.cant.resolve.location', 'compiler.err.cant.resolve.location.args'): continue
    a = p[4].split(' ;; ')
    if a[0] not in ('kindname.method', 'kindname.variable') or len(a) < 5: continue
    m = re.search(r'(?:of type |class |interface )([\w.$]+)', a[4])
    if not m: continue
    t = m.group(1)
    if t.startswith('com.mivano') or t.startswith('java.') or '.' not in t: continue
    if a[0] == 'kindname.variable': nargs = 'F'; at = ''
    else:
        at = a[3].strip(); nargs = 0 if at in ('', '[]') else at.count(',') + 1 - len(re.findall(r'<[^<>]*,[^<>]*>', at))
    k = (t, a[1], str(nargs))
    if k in table or (t, a[1], '*') in table: continue
    line = open(p[0], encoding='utf-8').read().split('\n')[int(p[1]) - 1].strip()
    rows.setdefault(k, []).append(f'{p[0]}:{p[1]}  args={at}  | {line[:160]}')
out = open(sys.argv[1], 'w')
for k in sorted(rows):
    out.write(f'{k[0]} {k[1]} {k[2]}   ({len(rows[k])} uses)\n')
    for s in rows[k][:3]: out.write('    ' + s + '\n')
print(len(rows))
