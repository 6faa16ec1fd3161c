#!/usr/bin/env python3
"""Stages the source files named in sources.txt (one path a line, '#' comments) as symlinks under
target/staged-src/main/<package path>, so that the build compiles only the listed files (the staged build)."""
import os, re, shutil, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
listing = sys.argv[1] if len(sys.argv) > 1 else os.path.join(root, 'sources.txt')
out = os.path.join(root, 'target', 'staged-src', 'main')
shutil.rmtree(out, ignore_errors=True)
os.makedirs(out)
pkg_re = re.compile(r'^\s*package\s+([\w.]+)', re.M)
count = 0
for line in open(listing, encoding='utf-8'):
    path = line.split('#', 1)[0].strip()
    if not path:
        continue
    src = os.path.join(root, path)
    m = pkg_re.search(open(src, encoding='utf-8').read())
    folder = os.path.join(out, *(m.group(1).split('.') if m else []))
    os.makedirs(folder, exist_ok=True)
    os.symlink(src, os.path.join(folder, os.path.basename(path)))
    count += 1
print('staged %d source files' % count)
