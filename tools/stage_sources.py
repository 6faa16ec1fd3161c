#!/usr/bin/env python3
"""Stages the source files of src/main/java that the build compiles as symlinks under target/staged-src/main/<package
path>: every file, less those that stay out. The files that stay out are the paths named (in backquotes, relative to
src/main/java; `*` and `{a,b}` allowed; a folder names all its files) in the README section "Files that stay out of
the build", each with its reason there."""
import glob, os, re, shutil

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = os.path.join(root, 'src', 'main', 'java')


def braces(s):
    m = re.search(r'\{([^{}]*)\}', s)
    if not m:
        return [s]
    return [x for part in m.group(1).split(',') for x in braces(s[:m.start()] + part + s[m.end():])]


def stays_out():
    readme = open(os.path.join(root, 'README.md'), encoding='utf-8').read()
    section = re.search(r'^## Files that stay out of the build\n(.*?)(?=^## |\Z)', readme, re.M | re.S).group(1)
    out = set()
    for token in re.findall(r'`([^`\s]+)`', section):
        for pattern in braces(token):
            for match in glob.glob(os.path.join(src, pattern)) + glob.glob(os.path.join(src, pattern) + '.*'):
                if os.path.isdir(match):
                    out.update(glob.glob(os.path.join(match, '**', '*.*'), recursive=True))
                else:
                    out.add(match)
    return out


out = os.path.join(root, 'target', 'staged-src', 'main')
shutil.rmtree(out, ignore_errors=True)
os.makedirs(out)
pkg_re = re.compile(r'^\s*package\s+([\w.]+)', re.M)
skip = stays_out()
files = sorted(f for f in glob.glob(os.path.join(src, '**', '*.*'), recursive=True)
               if f.endswith(('.kt', '.java')) and f not in skip)
for path in files:
    m = pkg_re.search(open(path, encoding='utf-8').read())
    folder = os.path.join(out, *(m.group(1).split('.') if m else []))
    os.makedirs(folder, exist_ok=True)
    os.symlink(path, os.path.join(folder, os.path.basename(path)))
print('staged %d source files (%d stay out, named in README.md)' % (len(files), len(skip)))
