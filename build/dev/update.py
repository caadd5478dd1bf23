# write /tmp/cl/excludes.txt into the pom and regenerate the README's "Files compiled" section
import re, subprocess, os
os.chdir('/work/main')
ex = [l.strip() for l in open('/tmp/cl/excludes.txt') if l.strip()]
first = set(l.strip()[len('src/main/java/'):] for l in open('/tmp/cl/first.txt'))
new_out = [e for e in ex if e not in first]
if new_out: print('WARNING: new files left out:', new_out)
pom = open('pom.xml').read()
body = '\n'.join('            <exclude>%s</exclude>' % e.replace('$', '?') for e in ex)
pom = re.sub(r'(<!-- first-commit files that don.t compile yet[^\n]*\n\s*<excludes>\n)(.*?)(\n\s*</excludes>)', lambda m: m.group(1) + body + m.group(3), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
section = subprocess.run(['python3', '/tmp/cl/readme_out.py'], capture_output=True, text=True).stdout
n_first = len(first); n_out = len([e for e in ex if e in first])
readme = open('README.md').read()
i = readme.index('## Files compiled')
head = readme[:i]
j = readme.find('\n## ', i + 5)
tail = readme[j:] if j >= 0 else ''
readme = head + f'''## Files compiled

{n_first - n_out} of the first commit's {n_first} Java files are compiled. The files left out are listed in the pom
(maven-compiler-plugin `<excludes>`); the list shrinks as the issues land.

### Files left out

''' + section + tail
open('README.md', 'w').write(readme)
print('compiled first-commit files:', n_first - n_out, 'left out:', n_out)

# README: the stand-ins, one row per package, with the top comment of its first class
import glob, collections
pk = collections.OrderedDict()
for f in sorted(glob.glob('stubs/**/*.java', recursive=True)):
    if f.startswith('stubs/backend/'):
        continue
    pkg = os.path.dirname(f)[len('stubs/'):].replace('/', '.')
    pk.setdefault(pkg, []).append(f)
rows = []
for pkg, fs in pk.items():
    t = open(fs[0], encoding='utf-8').read()
    m = re.search(r'/\*\*(.*?)\*/', t, re.S)
    desc = ' '.join(l.strip().lstrip('*').strip() for l in m.group(1).split('\n')).strip() if m else ''
    desc = re.sub(r'\{@(?:link|code) ([^}]*)\}', r'`\1`', desc).replace('|', '/')
    names = ', '.join('`' + os.path.basename(f)[:-5] + '`' for f in fs)
    rows.append(f'| `{pkg}` | {names} | {desc} |')
readme = open('README.md').read()
a = readme.index('## Stand-ins')
b = readme.index('## Files compiled')
readme = readme[:a] + """## Stand-ins

What no registry serves, and outside services that can't be had here, get small stand-ins in
`stubs/` (a source folder of the build). Each file says at its top what it stands in for.

### Backend

`stubs/backend/` is the stand-in for the app's REST backend (`.../rest/api/`): an HTTP server on
127.0.0.1 (the JDK's `com.sun.net.httpserver`) that keeps users, sessions, questions, answers,
follows, notifications, balances and uploads in memory and answers in the app's own JSON shapes. The
tests and the start command start it in-process on a free port (`backend.BackendServer.start(0)`) and
point the app's setting `P7I_DEBUG_API_DOMAIN` at its base URL. SMS codes are printed as
`SMS code for <phone>: <code>`. To run it alone:

```
mvn -B -q compile
java -cp "target/classes:$(mvn -B -q dependency:build-classpath -Dmdep.outputFile=/dev/stdout)" backend.BackendServer 8082
```

### Libraries

Obfuscated names of served libraries get a class of that name that hands on to the real library, so
the call lines stay as they are; libraries that no registry serves get a small working replacement
under the names the code calls (obfuscated ones included); outside services (share, push, IM, speech,
upload, payment) answer as the service would to a user who has not paid, signed in or shared.

| package | classes | what it stands in for |
|---|---|---|
""" + '\n'.join(rows) + '\n\n' + readme[b:]
open('README.md', 'w').write(readme)
