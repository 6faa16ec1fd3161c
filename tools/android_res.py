#!/usr/bin/env python3
"""Compiles the app's resources with Debian's aapt2 against framework-res (API 29), together with the res of the
AARs that tools/android_deps.py unpacked, into target/resources.ap_, and writes the R classes and Robolectric's
test_config.properties. AAR res is first rewritten for API 29 (see rewrite())."""
import glob, hashlib, os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.environ.get('RES_TARGET', os.path.join(ROOT, 'target'))
FW = '/usr/share/android-framework-res/framework-res.apk'
AARS = os.path.join(ROOT, '.deps', 'aars')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src', 'main', 'res')
ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')
NAMESPACE = 'selnevia.instagram.video.downloader.photo'
# R classes the code imports besides the namespace's and the libraries' own
EXTRA_R = ['instagram.video.downloader.story.saver.ig.insaver', 'com.synerix.android.downloader.privacy',
           'com.synerix.android.downloader.familyad', 'com.synerix.android.basead3',
           'app']  # app.R: the welfare dialog's parts (app/dispatch5) name it in full
GEN_R = os.path.join(T, 'generated-sources', 'r')


def run(cmd):
    p = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if p.returncode:
        sys.exit('FAILED: %s\n%s' % (' '.join(cmd[:4]), p.stdout))


def framework_public():
    """Public android: names of fw-29 as {type: set(names)}."""
    out = subprocess.run(['aapt', 'dump', 'resources', FW], stdout=subprocess.PIPE, text=True).stdout
    names = {}
    for m in re.finditer(r'spec resource 0x\w+ android:(\w+)/(\w+): flags=0x(\w+)', out):
        if int(m.group(3), 16) & 0x40000000:
            names.setdefault(m.group(1), set()).add(m.group(2))
    return names


def rewrite(src, dst, public):
    """Copies an AAR's res for aapt2 2.19 and API 29: drops -vNN folders above 29, expands <macro>, turns styleable
    attrs android:X unknown to fw-29 into local attrs android_X, drops unknown android: items and attributes."""
    attrs = public.get('attr', set())
    macros = {}
    for f in glob.glob(os.path.join(src, 'values*', '*.xml')):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()
    for folder in os.listdir(src):
        v = re.search(r'-v(\d+)(?:-|$)', folder)
        if v and int(v.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            out = os.path.join(dst, folder, name)
            if not name.endswith('.xml'):
                shutil.copy(path, out)
                continue
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            unknown = lambda n: n not in attrs
            text = re.sub(r'<attr name="android:(\w+)"\s*/>', lambda m: m.group(0) if not unknown(m.group(1)) else
                          '<attr name="android_%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>'
                          % m.group(1), text)
            text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                          lambda m: m.group(0) if not unknown(m.group(1)) else '', text)
            text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if not unknown(m.group(1)) else '', text)
            refs = re.findall(r'@android:(\w+)/(\w+)', text)
            if not folder.startswith('values') and any(n not in public.get(t, set()) for t, n in refs):
                continue
            open(out, 'w', encoding='utf-8').write(text)


def r_class(pkg, types):
    body = ''.join('  public static final class %s extends %s.R.%s { private %s() {} }\n' % (t, NAMESPACE, t, t)
                   for t in types)
    folder = os.path.join(GEN_R, *pkg.split('.'))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, 'R.java'), 'w').write('package %s;\n\npublic final class R {\n%s}\n' % (pkg, body))


def main():
    order = os.path.join(AARS, 'order.txt')
    libs = [l.strip() for l in open(order)] if os.path.exists(order) else []
    libs = [l for l in libs if os.path.isdir(os.path.join(AARS, l))]
    public = None
    flat = os.path.join(T, 'res-flat')
    os.makedirs(flat, exist_ok=True)
    zips, packages = [], []
    for lib in libs:
        man = os.path.join(AARS, lib, 'AndroidManifest.xml')
        if os.path.exists(man):
            m = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read())
            if m:
                packages.append(m.group(1))
        res = os.path.join(AARS, lib, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        z = os.path.join(flat, lib + '.zip')
        if not os.path.exists(z):
            public = public or framework_public()
            prepared = os.path.join(T, 'res-prepared', lib)
            shutil.rmtree(prepared, ignore_errors=True)
            rewrite(res, prepared, public)
            run(['aapt2', 'compile', '--dir', prepared, '-o', z])
        zips.append(z)
    app_zip = os.path.join(flat, 'app.zip')
    if os.path.exists(app_zip):
        os.remove(app_zip)
    run(['aapt2', 'compile', '--dir', APP_RES, '-o', app_zip])
    zips.append(app_zip)
    shutil.rmtree(GEN_R, ignore_errors=True)
    cmd = ['aapt2', 'link', '-o', os.path.join(T, 'resources.ap_'), '-I', FW, '--manifest', MANIFEST,
           '--auto-add-overlay', '--custom-package', NAMESPACE, '--java', GEN_R]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    for z in zips:
        cmd += ['-R', z]
    run(cmd)
    r_java = os.path.join(GEN_R, *NAMESPACE.split('.'), 'R.java')
    text = open(r_java).read().replace('public static final class ', 'public static class ')
    open(r_java, 'w').write(text)
    types = re.findall(r'public static class (\w+)', text)
    for pkg in sorted(set(packages + EXTRA_R) - {NAMESPACE}):
        r_class(pkg, types)
    conf = os.path.join(T, 'generated-test-resources', 'robolectric', 'com', 'android', 'tools')
    os.makedirs(conf, exist_ok=True)
    open(os.path.join(conf, 'test_config.properties'), 'w').write(
        'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
        % (MANIFEST, os.path.join(T, 'resources.ap_'), NAMESPACE))
    print('resources: %d library res sets + app linked, R for %d packages' % (len(zips) - 1, len(set(packages + EXTRA_R))))


main()
