"""Find method-call chains (a.x(..).y(..)...) in Java files, skipping strings/comments.
Rename chain links by a table when the chain is judged to be an Rx chain."""
import re, sys, os
def mask(src):
    # replace string/char literals and comments with spaces (same length) for scanning
    out = list(src); i = 0; n = len(src)
    while i < n:
        c = src[i]
        if src.startswith('//', i):
            j = src.find('\n', i); j = n if j < 0 else j
            for k in range(i, j): out[k] = ' '
            i = j
        elif src.startswith('/*', i):
            j = src.find('*/', i + 2); j = n if j < 0 else j + 2
            for k in range(i, j):
                if src[k] != '\n': out[k] = ' '
            i = j
        elif c in '"\'':
            j = i + 1
            while j < n and src[j] != c:
                j += 2 if src[j] == '\\' else 1
            for k in range(i + 1, min(j, n)): out[k] = ' '
            i = j + 1
        else:
            i += 1
    return ''.join(out)
def match_paren(m, i):
    d = 0
    for j in range(i, len(m)):
        if m[j] == '(': d += 1
        elif m[j] == ')':
            d -= 1
            if d == 0: return j
    return -1
CALL = re.compile(r'\.\s*([A-Za-z_]\w*)\s*\(')
def chains(src):
    m = mask(src)
    seen = set(); result = []
    for mo in CALL.finditer(m):
        if mo.start() in seen: continue
        links = []
        cur = mo
        while cur:
            seen.add(cur.start())
            close = match_paren(m, cur.end() - 1)
            if close < 0: break
            links.append((cur.group(1), cur.start(1), cur.end(1), cur.end() - 1, close))
            nxt = CALL.match(m, close + 1) or (re.match(r'\s*', m[close+1:]) and CALL.match(m, close + 1 + len(re.match(r'\s*', m[close+1:]).group(0))))
            cur = nxt if nxt else None
        # head: text before first link (back to a delimiter)
        result.append(links)
    return result, m
