#!/usr/bin/env python3
"""Stages the sources that compile: src/main/java and stubs/ less the files named in staging-list.txt
(paths relative to the project root, one a line, '#' comments), as hard links under TARGET/staged-src and
TARGET/staged-stubs. Also writes TARGET/r-packages.txt: every package whose R class the staged sources name
(imported, fully qualified, or their own package's R used without an import).
usage: stage.py BASEDIR TARGETDIR"""
import os, re, shutil, sys

base, target = sys.argv[1], sys.argv[2]
listed = set()
with open(os.path.join(base, 'staging-list.txt')) as f:
    for line in f:
        line = line.split('#', 1)[0].strip()
        if line:
            listed.add(line)

R_USE = re.compile(r'\b((?:[a-z][a-z0-9_]*\.)+[a-z][a-z0-9_]*)\.R\b(?!\s*\.\s*[A-Z])')
BARE_R = re.compile(r'(?<![\w.])R\.[a-z]+\.')
PKG = re.compile(r'^\s*package\s+([\w.]+)', re.M)
R_IMPORT = re.compile(r'^\s*import\s+[\w.]+\.R(\s+as\s+\w+)?;?\s*$', re.M)
packages = set()
for src, dst in (('src/main/java', 'staged-src'), ('stubs', 'staged-stubs')):
    root, out = os.path.join(base, src), os.path.join(target, dst)
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    if not os.path.isdir(root):
        continue
    for d, _, files in os.walk(root):
        for name in files:
            path = os.path.join(d, name)
            rel = os.path.relpath(path, base)
            if rel in listed or not name.endswith(('.kt', '.java')):
                continue
            to = os.path.join(out, os.path.relpath(path, root))
            os.makedirs(os.path.dirname(to), exist_ok=True)
            os.link(path, to)
            text = open(path, encoding='utf-8', errors='replace').read()
            packages.update(R_USE.findall(text))
            m = PKG.search(text)
            if m and BARE_R.search(text) and not R_IMPORT.search(text):
                packages.add(m.group(1))
with open(os.path.join(target, 'r-packages.txt'), 'w') as f:
    f.write('\n'.join(sorted(packages)) + '\n')
