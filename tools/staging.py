#!/usr/bin/env python3
"""Grows staging-list.txt from a failed build: every file that a compile error names goes on the list, and so
does every staged file that uses a top-level name declared in a listed file (same package, import or full name),
transitively, so that the next compile sees no cascade.
usage: staging.py BUILD_LOG [BUILD_LOG ...]    (run from the project root; Maven's output of a compile)"""
import os, re, sys
from collections import defaultdict

ROOTS = ['src/main/java', 'stubs']
KT_DECL = re.compile(r'^(?:@[\w.]+(?:\([^)\n]*\))?\s+)*((?:(?:public|internal|private|protected|data|sealed|abstract|open|enum|annotation|inline|value|expect|actual|const|external|tailrec|operator|infix|suspend|lateinit|final|fun)\s+)*)(class|interface|object|typealias|fun|val|var)\b([^\n(=:{]*)', re.M)
JAVA_DECL = re.compile(r'^(?:public\s+|final\s+|abstract\s+|sealed\s+|strictfp\s+)*(?:class|interface|enum|@interface|record)\s+([\w$]+)', re.M)
PKG = re.compile(r'^\s*package\s+([\w.]+)', re.M)
IMP = re.compile(r'^\s*import\s+(static\s+)?([\w.]+)(\.\*)?', re.M)
TOK = re.compile(r'\b[A-Za-z_]\w*\b')
ERR = re.compile(r'(?:file://)?(/\S+?\.(?:kt|java))(?::\[?\d+)')

def files():
    for r in ROOTS:
        for d, _, fs in os.walk(r):
            for f in fs:
                if f.endswith(('.kt', '.java')):
                    yield os.path.join(d, f)

def decls(path, text):
    names = set()
    if path.endswith('.java'):
        names.update(JAVA_DECL.findall(text))
        names.add(os.path.basename(path)[:-5])
        return names
    for mods, kind, rest in KT_DECL.findall(text):
        if 'private' in mods.split():
            continue
        rest = re.sub(r'<[^<>]*>', '', re.sub(r'<[^<>]*>', '', rest)).strip()
        m = re.search(r'(\w+)\s*$', rest.split(' ')[0] if kind in ('class', 'interface', 'object', 'typealias') else rest)
        if m:
            names.add(m.group(1))
    return names

def main(logs):
    listed = [l.rstrip('\n') for l in open('staging-list.txt')]
    onlist = set(l.strip() for l in listed if l.strip() and not l.startswith('#'))
    info, by_name = {}, defaultdict(set)
    for p in files():
        text = open(p, encoding='utf-8', errors='replace').read()
        m = PKG.search(text)
        pkg = m.group(1) if m else ''
        imps = IMP.findall(text)
        body = re.sub(r'/\*.*?\*/|//[^\n]*', '', text, flags=re.S)  # names in comments are no use
        body = re.sub(r'^\s*(package|import)\s.*$', '', body, flags=re.M)
        body = re.sub(r'"(?:\\.|[^"\\\n])*"', '""', body)  # nor are names inside string literals
        info[p] = (pkg, set(i[1] for i in imps if not i[2]), set(i[1] for i in imps if i[2]), set(TOK.findall(body)), body)
        for n in decls(p, text):
            by_name[n].add(p)
    bad = set()
    for log in logs:
        for line in open(log, encoding='utf-8', errors='replace'):
            if 'ERROR' not in line and 'error:' not in line and ': e: ' not in line:
                continue
            for f in ERR.findall(line):
                for st, src in (('/target/staged-src/', 'src/main/java/'), ('/target/staged-stubs/', 'stubs/')):
                    if st in f:
                        bad.add(src + f.split(st, 1)[1])
    bad = {b for b in bad if b in info}
    # reverse dependencies over declared names
    users = defaultdict(set)
    for p, (pkg, imps, wild, toks, text) in info.items():
        if p in onlist:
            continue
        for t in toks:
            for d in by_name.get(t, ()):
                if d == p:
                    continue
                dpkg = info[d][0]
                if d in onlist and any(e not in onlist and info[e][0] == dpkg for e in by_name[t]):
                    continue  # a built file of that package declares the name too: the user takes that one
                if dpkg == pkg or f'{dpkg}.{t}' in imps or dpkg in wild or f'{dpkg}.{t}' in text:
                    users[d].add(p)
    todo = list(bad | (onlist & set(info)))
    out = set(bad)
    while todo:
        d = todo.pop()
        for u in users.get(d, ()):
            if u not in out and u not in onlist:
                out.add(u)
                todo.append(u)
    new = sorted(out - onlist)
    with open('staging-list.txt', 'a') as f:
        for p in new:
            f.write(p + '\n')
    print(f'{len(bad - onlist)} files with errors, {len(new)} added with their users; list now {len(onlist) + len(new)}')

if __name__ == '__main__':
    main(sys.argv[1:])
