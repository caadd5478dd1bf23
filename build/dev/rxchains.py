import sys, os, re
sys.path.insert(0, '/tmp/cl')
from chains import chains
OBS = {'i6':'subscribeOn','t4':'observeOn','R3':'map','s0':'compose','f6':'subscribe','e6':'subscribe','d6':'subscribe',
       'c':'subscribe','d2':'doOnNext','s2':'flatMap','e2':'doOnSubscribe','W1':'doOnComplete','V1':'doFinally'}
STRONG = {'i6','t4','R3','f6','e6','d6','s2','e2','V1'}
apply = '--apply' in sys.argv
root = 'src/main/java'
stats = {}
for d, _, fs in os.walk(root):
    for f in fs:
        if not f.endswith('.java'): continue
        p = os.path.join(d, f); src = open(p, encoding='utf-8').read()
        chs, m = chains(src)
        edits = []
        for links in chs:
            names = [l[0] for l in links]
            rx = bool(STRONG & set(names))
            if not rx:
                for (n, s, e, o, c) in links:
                    if n in ('s0', 'V1', 'e2') and re.search(r'bindToLifecycle|bindUntilEvent|Transformer|RxLifecycle|CacheManager|applySchedulers|io_main|rxSchedulers', m[o:c]): rx = True
            if not rx: continue
            for k, (n, s, e, o, c) in enumerate(links):
                if n in OBS:
                    if n == 'c' and k != len(links) - 1: continue
                    edits.append((s, e, OBS[n]))
                    stats[n] = stats.get(n, 0) + 1
            if not apply:
                print(p, src[links[0][1]-30:links[-1][2]].replace('\n', ' ')[:150] if False else '', ' '.join(names))
        if apply and edits:
            for s, e, r in sorted(edits, reverse=True):
                src = src[:s] + r + src[e:]
            open(p, 'w', encoding='utf-8').write(src)
print(stats, file=sys.stderr)
