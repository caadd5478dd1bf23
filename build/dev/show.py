import re, sys
pat = re.compile(sys.argv[1])
n = int(sys.argv[2]) if len(sys.argv) > 2 else 2
seen = {}
for row in open('/tmp/cl/diag.tsv'):
    p = row.rstrip('\n').split('\t')
    if len(p) < 5 or not p[3].startswith('compiler.err.cant.resolve.location.args'): continue
    a = p[4].split(' ;; ')
    if a[0] != 'kindname.method': continue
    m = re.search(r'(?:of type |class |interface )([\w.$]+)', a[4])
    if not m or not pat.search(m.group(1)): continue
    k = (m.group(1), a[1])
    seen[k] = seen.get(k, 0) + 1
    if seen[k] > n: continue
    line = open(p[0], encoding='utf-8').read().split('\n')[int(p[1])-1].strip()
    print(f'{k[0].split(".")[-1]}.{a[1]}({a[3]})  {p[0].split("/")[-1]}:{p[1]}  {line[:140]}')
