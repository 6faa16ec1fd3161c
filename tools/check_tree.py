#!/usr/bin/env python3
"""The whole-tree check: compiles every source file of src/main/java (built or staying out) with stubs/ and
the R classes, and prints the errors per file and a total. Kotlin errors come from kotlinc over all sources; Java
errors from javac, leaving out "cannot find symbol" for classes that a Kotlin file of the tree declares.
  python3 tools/check_tree.py            per-file report (CHECK_DIR=dir keeps its files apart; default target/check)
  python3 tools/check_tree.py --errors   the same with each error line
  python3 tools/check_tree.py --list     lists the files outside the set that compiles together (a fixpoint);
                                         with --errors it prints each round's errors"""
import glob, os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.abspath(os.environ.get('CHECK_DIR', os.path.join(ROOT, 'target', 'check')))
SRC = os.path.join(ROOT, 'src', 'main', 'java')
KOTLIN = '2.2.21'
M2 = os.environ.get('MVN_REPO', os.path.expanduser('~/.m2/repository'))


def mvn_classpath(pom_dir, out):
    lock = os.path.join(ROOT, 'android-deps.lock')
    if not os.path.exists(out) or os.path.getmtime(out) < os.path.getmtime(lock):
        subprocess.run(['mvn', '-B', '-q', '-f', pom_dir, 'dependency:build-classpath', '-Dmdep.outputFile=' + out,
                        '-Dmdep.includeScope=compile'], check=True)
    return ':'.join(p for p in open(out).read().strip().split(':') if p.endswith('.jar'))


def compiler_classpath():
    os.makedirs(os.path.join(T, 'kotlinc'), exist_ok=True)
    pom = os.path.join(T, 'kotlinc', 'pom.xml')
    open(pom, 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>check</groupId>'
        '<artifactId>kotlinc</artifactId><version>1</version><dependencies>' + ''.join(
            '<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>%s</artifactId><version>%s</version>'
            '</dependency>' % (a, KOTLIN) for a in ('kotlin-compiler-embeddable', 'kotlin-compose-compiler-plugin-embeddable'))
        + '</dependencies></project>')
    return mvn_classpath(pom, os.path.join(T, 'kotlinc', 'cp.txt'))


def sources():
    files = sorted(glob.glob(os.path.join(SRC, '**', '*.kt'), recursive=True) +
                   glob.glob(os.path.join(SRC, '**', '*.java'), recursive=True))
    extra = sorted(glob.glob(os.path.join(ROOT, 'stubs', '**', '*.*'), recursive=True) +
                   glob.glob(os.path.join(T, 'res', 'generated-sources', 'r', '**', '*.java'), recursive=True))
    return [os.path.relpath(f, ROOT) for f in files], [f for f in extra if f.endswith(('.kt', '.java'))]


def kotlinc(kt, java, extra, cp, ccp, out):
    plugin = [p for p in ccp.split(':') if 'compose-compiler-plugin' in p][0]
    args = ['java', '-Xmx4g', '-cp', ccp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect',
            '-jvm-target', '17', '-nowarn', '-Xplugin=' + plugin,
            '-Xnullability-annotations=@android.annotation:warn', '-cp', cp, '-d', out]
    argfile = os.path.join(T, 'kotlinc.args')
    open(argfile, 'w').write('\n'.join(os.path.join(ROOT, f) for f in kt + java) + '\n' + '\n'.join(extra) + '\n')
    p = subprocess.run(args + ['@' + argfile], cwd=ROOT, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    errors = {}
    for m in re.finditer(r'^(\S+\.kt):(\d+):(\d+): error: (.*)$', p.stdout, re.M):
        f = os.path.relpath(os.path.join(ROOT, m.group(1)), ROOT)
        errors.setdefault(f, []).append('%s:%s %s' % (m.group(2), m.group(3), m.group(4)))
    if p.returncode and not errors:
        errors['(kotlinc)'] = [p.stdout[-3000:]]
    return errors


def kotlin_declared(kt):
    names, pkgs = set(), set()
    for f in kt:
        text = open(os.path.join(ROOT, f), encoding='utf-8').read()
        m = re.search(r'^package\s+([\w.]+)', text, re.M)
        pkgs.add(m.group(1) if m else '')
        names.update(re.findall(r'^\s*(?:[\w@]+\s+)*(?:class|interface|object)\s+(\w+)', text, re.M))
        names.add(os.path.basename(f)[:-3] + 'Kt')
    return names, pkgs


def javac(java, extra, cp, out, skip_kotlin=None):
    argfile = os.path.join(T, 'javac.args')
    open(argfile, 'w').write('\n'.join(os.path.join(ROOT, f) for f in java) + '\n' + '\n'.join(
        e for e in extra if e.endswith('.java')) + '\n')
    os.makedirs(out, exist_ok=True)
    p = subprocess.run(['javac', '-J-Xmx4g', '-nowarn', '-proc:none', '--release', '17', '-encoding', 'UTF-8',
                        '-Xmaxerrs', '1000000', '-d', out, '-cp', cp, '@' + argfile],
                       stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    errors = {}
    for block in re.split(r'\n(?=/\S+\.java:\d+: error:)', '\n' + p.stdout):
        m = re.match(r'\s*(/\S+\.java):(\d+): error: (.*)', block)
        if not m:
            continue
        msg = m.group(3)
        if skip_kotlin:
            names, pkgs = skip_kotlin
            sym = re.search(r'symbol:\s+class (\w+)', block)
            pkg = re.match(r'package ([\w.]+) does not exist', msg)
            if (sym and sym.group(1) in names) or (pkg and (pkg.group(1) in pkgs or pkg.group(1).split('.')[0] in names)):
                continue
            if msg.startswith('cannot find symbol') and re.search(r'import static|import ([\w.]+)\.(\w+);', block):
                imp = re.search(r'import (?:static )?[\w.]*?\.?(\w+)(?:\.\w+)?;', block)
                if imp and imp.group(1) in names:
                    continue
        f = os.path.relpath(m.group(1), ROOT)
        if f.startswith('..'):
            continue
        errors.setdefault(f, []).append('%s %s' % (m.group(2), msg))
    return errors


def show(errors):
    """Prints each failing file with its error count, and with --errors each of its errors."""
    for f in sorted(errors):
        print('%5d  %s' % (len(errors[f]), f), flush=True)
        if '--errors' in sys.argv:
            for e in errors[f]:
                print('        ' + e, flush=True)


def main():
    os.makedirs(T, exist_ok=True)
    subprocess.run([sys.executable, os.path.join(ROOT, 'tools', 'android_res.py')], check=True,
                   env=dict(os.environ, RES_TARGET=os.path.join(T, 'res')))
    cp = mvn_classpath(ROOT, os.path.join(T, 'cp.txt'))
    ccp = compiler_classpath()
    files, extra = sources()
    if '--list' in sys.argv:
        keep = set(files)
        while True:
            kt = sorted(f for f in keep if f.endswith('.kt'))
            java = sorted(f for f in keep if f.endswith('.java'))
            out = os.path.join(T, 'kt-classes')
            subprocess.run(['rm', '-rf', out])
            errs = kotlinc(kt, java, extra, cp, ccp, out)
            print('kotlinc: %d of %d Kotlin files fail' % (len(errs), len(kt)), flush=True)
            if '--errors' in sys.argv:
                show(errs)
            if '(kotlinc)' in errs:
                sys.exit(errs['(kotlinc)'][0])
            if errs:
                keep -= set(errs)
                continue
            jerrs = javac(java, extra, cp + ':' + out, os.path.join(T, 'java-classes'))
            print('javac: %d of %d Java files fail' % (len(jerrs), len(java)), flush=True)
            if '--errors' in sys.argv:
                show(jerrs)
            if not jerrs:
                break
            keep -= set(jerrs)
        print(''.join('out: %s\n' % x for x in sorted(set(files) - keep)), end='')
        print('%d of %d files compile together' % (len(keep), len(files)))
        return
    kt = [f for f in files if f.endswith('.kt')]
    java = [f for f in files if f.endswith('.java')]
    errors = kotlinc(kt, java, extra, cp, ccp, os.path.join(T, 'kt-all'))
    errors.update(javac(java, extra, cp, os.path.join(T, 'java-all'), kotlin_declared(kt + [e for e in extra if e.endswith('.kt')])))
    show(errors)
    print('total: %d errors in %d of %d files' % (sum(map(len, errors.values())), len(errors), len(files)))


main()
