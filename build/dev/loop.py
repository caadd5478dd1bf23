# iterate javac, dropping first-commit files that fail, until the rest compiles
import subprocess, re, sys, os
os.chdir('/work/main')
cp = 'target/classes:' + open('/tmp/cp.txt').read().strip()
lombok = [p for p in cp.split(':') if 'lombok' in p][0]
first = set(subprocess.run(['git','ls-tree','-r','--name-only','HEAD','src/main/java'],capture_output=True,text=True).stdout.split())
extra = []
for root in ['stubs','target/generated-sources/r']:
    for d,_,fs in os.walk(root):
        extra += [os.path.join(d,f) for f in fs if f.endswith('.java')]
# current file set: all present first-commit files (plus any new main files)
allmain = []
for d,_,fs in os.walk('src/main/java'):
    allmain += [os.path.join(d,f) for f in fs if f.endswith('.java')]
cur = set(allmain)
if len(sys.argv) > 1 and sys.argv[1] == '--from-excludes':
    ex = set(l.strip() for l in open('/tmp/cl/excludes.txt'))
    cur = {f for f in cur if f[len('src/main/java/'):] not in ex}
it = 0
while True:
    it += 1
    open('/tmp/cl/files.txt','w').write('\n'.join(sorted(cur)+extra))
    r = subprocess.run(['javac','-d','/tmp/cl/out','-cp',cp,'-processorpath',lombok,'-sourcepath','',
        '-encoding','UTF-8','--release','8','-nowarn','-Xlint:none','-Xmaxerrs','100000','-J-Xmx6g','@/tmp/cl/files.txt'],capture_output=True,text=True)
    out = r.stdout + r.stderr
    open('/tmp/cl/last.log','w').write(out)
    bad = set(m for m in re.findall(r'^(\S+\.java):\d+: error', out, re.M))
    # Lombok (an annotation processor) does not run while javac holds an error that is not a
    # resolution error; its getters then look missing everywhere. Drop those files first.
    hard = set(m for m, msg in re.findall(r'^(\S+\.java):\d+: error: (.*)', out, re.M)
               if not (msg.startswith('cannot find symbol') or msg.endswith('does not exist')))
    if hard & set(x for x in bad if x.startswith('src/main/java')):
        bad = hard
    badmain = {b for b in bad if b.startswith('src/main/java')}
    other = bad - badmain
    print(f'iter {it}: {len(cur)} files, rc={r.returncode}, {len(badmain)} failing, other failing: {sorted(other)[:5]}', flush=True)
    if other: break
    if r.returncode == 0 or not badmain:
        break
    cur -= badmain
ex = sorted(f[len('src/main/java/'):] for f in set(allmain) - cur)
open('/tmp/cl/excludes.txt','w').write('\n'.join(ex)+'\n')
print('compiled', len(cur), 'excluded', len(ex))
