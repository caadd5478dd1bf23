# prints the README section "Files left out" from the pom's excludes
import re, csv
pom = open('/work/main/pom.xml').read()
ex = [e.replace('?','$') for e in re.findall(r'<exclude>([^<]*\.java)</exclude>', pom)]
def has_obf(f):
    t = open('/work/main/src/main/java/' + f, encoding='utf-8').read()
    for imp in re.findall(r'^import (?:static )?([\w.]+);', t, re.M):
        if imp.startswith('com.mivano') or imp.startswith('java'): continue
        segs = imp.split('.')
        if segs[-1].endswith('_2') or any(re.fullmatch(r'[A-Za-z][0-9]?|[A-Z][0-9]|[a-z][0-9]', g) for g in segs[:-1]) or re.fullmatch(r'[A-Za-z][0-9]?', segs[-1]):
            return True
    return bool(re.search(r'(?<![\w.])[A-Za-z][0-9]?\.[A-Za-z0-9]+_2\b', t))
obf = set(f for f in re.findall(r'<exclude>([^<]*\.java)</exclude>', open('/work/main/pom.xml').read()) if has_obf(f.replace('?', '$')))
obf = set(f.replace('?', '$') for f in obf)
OLD = re.compile(r'^com/mivano/p7i/(core/|mvp/ui/view/(achievement|cancel|circle|detail|index|message|mine|money|plate|publish|reply|task)/|mvp/ui/view/other/(AboutActivity|DraftActivity)|update/|greendao/)')
UNUSED = re.compile(r'^(app/listener2/Item|app/rx/|app/storage/|galvaza/|methodannotations/|com/mivano/p7i/mvp/ui/view/search/adapter/SearchAdapter)')
groups = {}
for f in ex:
    r = 'O' if OLD.match(f) else 'U' if UNUSED.match(f) else 'A' if f in obf else 'B'
    groups.setdefault(r, []).append(f)
titles = {'O': 'belong to the older package tree (core.*, mvp.ui.view.*, the greenDAO area database, the old UpdateActivity) and stand in the app as modular copies that are built (jobs.md, "Duplicates"); their own presenters and Dagger components (core.di, module.presenter, DaggerAppComponent, ...) exist nowhere, and no built screen opens them',
          'U': 'nothing in the app uses, and that need classes no file holds (core.util, meta, MetaAnnotation, PoiResultProvider, a generic Completable)',
          'A': 'still use obfuscated library names (issues 4, 5, 6), and often missing classes too',
          'B': 'use project classes or resources not written yet (missing.md; the job issues), or files still left out'}
print(f'{len(ex)} first-commit files are still left out; each is listed under its reason.\n')
for k in 'OUAB':
    if k in groups:
        print(f'<details><summary>{len(groups[k])} files that {titles[k]}</summary>\n')
        for f in sorted(groups[k]): print(f'- `{f}`')
        print('\n</details>\n')
