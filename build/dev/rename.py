"""Rename obfuscated library type names to real ones across src/main/java.
mapping file lines: OBF_FQN REAL_FQN   (nested: 'x2.k_2.b_2 dagger.Subcomponent.Builder')
For each file: import OBF -> import REAL (outer class for nested), simple-name uses -> real simple name;
qualified uses (x2.a_2, x2.k_2.b_2) -> simple real name + import. On a simple-name clash, the full real name."""
import re, sys, os
maps = []
for l in open(sys.argv[1]):
    l = l.split('#')[0].split()
    if len(l) == 2: maps.append(tuple(l))
outer_of = {}  # real nested fqn -> (import fqn, simple text)
def real_parts(real):
    # dagger.Subcomponent.Builder -> import dagger.Subcomponent, text Subcomponent.Builder
    parts = real.split('.')
    i = next(k for k, p in enumerate(parts) if p[0].isupper())
    return '.'.join(parts[:i+1]), '.'.join(parts[i:])
root = 'src/main/java'
files = sys.argv[2:] or [os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith('.java')]
changed = 0
for path in files:
    src = open(path, encoding='utf-8').read()
    orig = src
    pkg = re.search(r'^package ([\w.]+);', src, re.M)
    pkg = pkg.group(1) if pkg else ''
    imports = dict((m.group(1).split('.')[-1], m.group(1)) for m in re.finditer(r'^import ([\w.]+);', src, re.M))
    declared = set(re.findall(r'\b(?:class|interface|enum|@interface)\s+(\w+)', src))
    need_imports = []
    def can_import(imp):
        s = imp.split('.')[-1]
        if s in declared and imp != pkg + '.' + s: return False
        have = imports.get(s)
        return have is None or have == imp
    # sort: longest obf first (nested before outer)
    for obf, real in sorted(maps, key=lambda m: -len(m[0])):
        imp, text = real_parts(real)
        obf_parts = obf.split('.')
        # find the obf outer class (first part that looks like a class: contains _2 or is capitalized after package)
        # imported form
        for k in range(len(obf_parts), 0, -1):
            cand = '.'.join(obf_parts[:k])
            if re.search(r'^import ' + re.escape(cand) + r';\s*$', src, re.M):
                simple_obf = obf_parts[k-1] + ('.' + '.'.join(obf_parts[k:]) if k < len(obf_parts) else '')
                if k == len(obf_parts):
                    # the import itself is this class
                    if can_import(imp) or imports.get(imp.split('.')[-1]) == cand:
                        src = re.sub(r'^import ' + re.escape(cand) + r';', 'import ' + imp + ';', src, flags=re.M)
                        imports[imp.split('.')[-1]] = imp
                        src = re.sub(r'(?<![\w.])' + re.escape(simple_obf) + r'\b', text, src)
                    else:
                        src = re.sub(r'^import ' + re.escape(cand) + r';\s*\n', '', src, flags=re.M)
                        src = re.sub(r'(?<![\w.])' + re.escape(simple_obf) + r'\b', real, src)
                else:
                    # nested use through an imported outer obf class: handled when the outer is processed,
                    # unless the outer is not renamed; replace the nested text now
                    src = re.sub(r'(?<![\w.])' + re.escape(simple_obf) + r'\b', '@@' + real + '@@', src)
                break
        # qualified uses (not in import lines)
        def qrepl(m):
            return '@@' + real + '@@'
        lines = src.split('\n')
        for i, line in enumerate(lines):
            if line.startswith('import '): continue
            lines[i] = re.sub(r'(?<![\w.])' + re.escape(obf) + r'\b(?!\.\w+\()' if False else r'(?<![\w.])' + re.escape(obf) + r'(?![\w])', qrepl, line)
        src = '\n'.join(lines)
    # resolve @@real@@ markers: import if possible
    def mrepl(m):
        real = m.group(1)
        imp, text = real_parts(real)
        if can_import(imp):
            if imports.get(imp.split('.')[-1]) != imp:
                imports[imp.split('.')[-1]] = imp
                need_imports.append(imp)
            return text
        return real
    src = re.sub(r'@@([\w.]+)@@', mrepl, src)
    if need_imports:
        m = list(re.finditer(r'^import [\w.]+;[ \t]*$', src, re.M))
        add = ''.join('import %s;\n' % i for i in need_imports)
        if m:
            pos = m[-1].end() + 1
            src = src[:pos] + add + src[pos:]
        else:
            pm = re.search(r'^package [\w.]+;\s*\n', src, re.M)
            pos = pm.end() if pm else 0
            src = src[:pos] + '\n' + add + src[pos:]
    if src != orig:
        open(path, 'w', encoding='utf-8').write(src)
        changed += 1
print('changed', changed)
