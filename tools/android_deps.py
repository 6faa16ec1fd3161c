#!/usr/bin/env python3
"""AndroidX/AAR dependencies for the Maven build (Maven puts no AAR on a class path).

  lock   android-deps.txt -> android-deps.lock (g:a:v:packaging, whole closure, highest version per g:a)
  fetch  download the locked files, unzip AARs into .deps/aars/<g>__<a>/, install their classes.jar as g:a:v:jar
         and an aggregator local.android:android-deps:1 (pom) listing every locked artifact as a jar.
Env: MVN_REPO (local repo, default ~/.m2/repository), MVN (default "mvn -B").  Python 3 stdlib only.
"""
import hashlib, os, re, shlex, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TXT, LOCK = os.path.join(ROOT, 'android-deps.txt'), os.path.join(ROOT, 'android-deps.lock')
DEPS = os.path.join(ROOT, '.deps')
AARS, WORK = os.path.join(DEPS, 'aars'), os.path.join(DEPS, 'work')
REPO = os.path.expanduser(os.environ.get('MVN_REPO') or '~/.m2/repository')
MVN = shlex.split(os.environ.get('MVN', 'mvn -B')) + ['-Dstyle.color=never'] + \
    (['-Dmaven.repo.local=' + REPO] if os.environ.get('MVN_REPO') else [])
DEP_PLUGIN = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1'
AGG = ('local.android', 'android-deps', '1')
# groups (or group prefixes ending in '.') whose artifacts all share one version; (group, artifact regex);
# and everywhere x, x-ktx, x-android, x-jvm (Kotlin multiplatform / ktx twins)
ALIGN_GROUPS = ('androidx.lifecycle', 'androidx.room', 'androidx.sqlite', 'androidx.emoji2', 'androidx.arch.core',
                'androidx.activity', 'androidx.fragment', 'androidx.savedstate', 'androidx.collection', 'androidx.datastore',
                'androidx.work', 'androidx.compose.', 'com.google.android.exoplayer',
                'com.github.bumptech.glide', 'com.squareup.okhttp3', 'com.squareup.retrofit2', 'com.liulishuo.okdownload')
ALIGN_RE = (('org.jetbrains.kotlin', r'kotlin-stdlib.*'),
            ('org.jetbrains.kotlinx', r'kotlinx-coroutines-.*'), ('org.jetbrains.kotlinx', r'kotlinx-serialization-.*'))
QUAL = {'alpha': 1, 'a': 1, 'beta': 2, 'b': 2, 'milestone': 3, 'm': 3, 'rc': 4, 'cr': 4, 'snapshot': 5}


def vkey(v):  # Maven-like ordering: 1.0-alpha01 < 1.0-rc01 < 1.0 < 1.0.1
    return [(2, int(t), '') if t.isdigit() else (0, QUAL.get(t.lower(), 6), t.lower())
            for t in re.findall(r'\d+|[A-Za-z]+', v)] + [(1, 0, '')]


def vmax(*vs):
    return max((v for v in vs if v), key=vkey, default=None)


def family(g, a):
    for p in ALIGN_GROUPS:
        if g == p or (p.endswith('.') and g.startswith(p)):
            return g
    for fg, rx in ALIGN_RE:
        if g == fg and re.match(rx, a):
            return g + ':' + rx
    return g + ':' + re.sub(r'(-ktx|-android|-jvm)+$', '', a)


def mvn(args, cwd, log):
    with open(log, 'w') as f:
        r = subprocess.run(MVN + args, cwd=cwd, stdout=f, stderr=subprocess.STDOUT)
    return r.returncode, open(log).read()


def dep_xml(g, a, v=None, t=None, excl=False):
    s = '<dependency><groupId>%s</groupId><artifactId>%s</artifactId>' % (g, a)
    s += ('<version>%s</version>' % v if v else '') + ('<type>%s</type>' % t if t else '')
    if excl:
        s += '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
    return s + '</dependency>\n'


def pom_xml(gav, deps, managed='', packaging='pom', build=''):
    return ('<?xml version="1.0" encoding="UTF-8"?>\n<project xmlns="http://maven.apache.org/POM/4.0.0">'
            '<modelVersion>4.0.0</modelVersion>\n<groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>'
            '<packaging>%s</packaging>\n' % (gav + (packaging,)) +
            ('<dependencyManagement><dependencies>\n%s</dependencies></dependencyManagement>\n' % managed if managed else '')
            + '<dependencies>\n%s</dependencies>\n%s</project>\n' % (deps, build))


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write(text)


def pom_path(g, a, v):
    return os.path.join(REPO, *g.split('.'), a, v, '%s-%s.pom' % (a, v))


def read_pom(g, a, v, _cache={}):
    """(packaging, [(g, a, version-or-None, scope, optional)], properties) of a POM in the local repo, or None."""
    if (g, a, v) in _cache:
        return _cache[g, a, v]
    res, props, path = None, {}, pom_path(g, a, v)
    if os.path.exists(path):
        root = ET.parse(path).getroot()
        for e in root.iter():
            e.tag = e.tag.split('}')[-1]
        par = root.find('parent')
        if par is not None:  # parent properties (versions named ${...}); the parent POM is local once Maven read it
            pg, pa, pv = (par.findtext(k, '').strip() for k in ('groupId', 'artifactId', 'version'))
            pr = read_pom(pg, pa, pv)
            props.update(pr[2] if pr else {})
        for e in root.findall('properties/*'):
            props[e.tag] = (e.text or '').strip()
        props.update({'project.version': v, 'pom.version': v, 'version': v, 'project.groupId': g})
        sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), (s or '').strip())
        deps = [(sub(d.findtext('groupId')), sub(d.findtext('artifactId')), sub(d.findtext('version')) or None,
                 d.findtext('scope', 'compile').strip(), d.findtext('optional', 'false').strip() == 'true')
                for d in root.findall('dependencies/dependency')]
        res = (sub(root.findtext('packaging', 'jar')), deps, props)
    _cache[g, a, v] = res
    return res


def lower_bound(v):  # "1.2" / "[1.2]" / "[1.2,1.2]" / "[1.2,)" -> "1.2"; None when unusable
    m = re.match(r'^[\[(]?\s*([^,\[\]()$\s]+)', v or '')
    return m.group(1) if m and '$' not in v else None


def read_txt():
    top = []
    for line in open(TXT):
        line = line.split('#')[0].strip()
        if line:
            force = line.endswith('!')
            p = line.rstrip('!').split(':')
            top.append((p[0], p[1], p[2], p[3] if len(p) > 3 else None, force))
    return top


def kind(packaging):
    return 'aar' if packaging == 'aar' else 'pom' if packaging == 'pom' else 'jar'


def lock():
    top = read_txt()
    asked = {}  # (g, a) -> every version asked for by the top level, Maven, a POM or a conflict
    ask = lambda g, a, v: v and asked.setdefault((g, a), set()).add(v)
    for g, a, v, t, f in top:
        ask(g, a, v)
    forced = {(g, a): v for g, a, v, t, f in top if f}
    forced_fam = {family(*ga): v for ga, v in forced.items()}
    missing, pins, nodes = set(), {}, {}  # (g, a, v) whose POM the registry does not serve
    os.makedirs(WORK, exist_ok=True)
    for it in range(1, 40):
        new = {ga: vmax(*(v for v in vs if ga + (v,) not in missing)) for ga, vs in asked.items()}
        fams = {}
        for ga in nodes:
            fams[family(*ga)] = vmax(fams.get(family(*ga)), new[ga])
        for ga in nodes:  # aligned groups: one version, unless that one is not served for this artifact
            v = forced_fam.get(family(*ga)) or fams[family(*ga)]
            if ga + (v,) not in missing:
                new[ga] = v
        new.update(forced)
        if new == pins:
            break
        pins = new
        managed = ''.join(dep_xml(g, a, v, t) for (g, a), v in sorted(pins.items()) for t in ('jar', 'aar'))
        deps = ''.join(dep_xml(g, a, None, t or 'jar') for g, a, v, t, f in top)
        write(os.path.join(WORK, 'lock', 'pom.xml'), pom_xml(('local.android', 'android-deps-lock', '1'), deps, managed))
        out = os.path.join(WORK, 'lock', 'collect.txt')
        if os.path.exists(out):
            os.remove(out)
        rc, log = mvn([DEP_PLUGIN + ':collect', '-DoutputFile=' + out], os.path.join(WORK, 'lock'),
                      os.path.join(WORK, 'lock', 'mvn.log'))
        print('lock: pass %d: %d pins%s' % (it, len(pins), ', conflict' if rc else ''))
        for g, a, v in re.findall(r'The POM for ([^:\s]+):([^:\s]+):[^:\s]+:(?:[^:\s]+:)?([^:\s]+) is missing', log):
            missing.add((g, a, v))
        conflict = re.search(r'Could not resolve version conflict among \[(.*)', log)
        if rc and conflict:  # every g:a:type:version named in the conflict: take the highest lower bound
            for g, a, t, v in re.findall(r'([\w.\-]+):([\w.\-]+):(\w+):([\[(][^\])]*[\])]|[\w.\-]+)', conflict.group(1)):
                ask(g, a, lower_bound(v))
        elif rc:
            sys.exit('lock: maven failed, see %s\n%s' % (os.path.join(WORK, 'lock', 'mvn.log'),
                     '\n'.join(l for l in log.splitlines() if l.startswith('[ERROR]'))))
        else:
            nodes = {}
            for m in re.finditer(r'^\s+([^:\s]+):([^:\s]+):([^:\s]+)(?::[^:\s]+)?:([^:\s]+):(compile|runtime)\b',
                                 open(out).read(), re.M):
                nodes[m.group(1), m.group(2)] = m.group(4)
            for (g, a), v in nodes.items():
                ask(g, a, v)
                pom = read_pom(g, a, v)
                for dg, da, dv, scope, opt in (pom[1] if pom else ()):
                    if scope in ('compile', 'runtime') and not opt:
                        ask(dg, da, lower_bound(dv))
    else:
        sys.exit('lock: no fixpoint')
    for ga, v in forced.items():
        if vkey(max(asked[ga], key=vkey)) > vkey(v):
            print('lock: %s:%s: kept at %s, though %s is asked for' % (ga + (v, max(asked[ga], key=vkey))))
    for g, a, v in sorted(missing):
        print('lock: not served: %s:%s:%s%s' % (g, a, v, ' (LOCKED!)' if nodes.get((g, a)) == v else ''))
    lines = []
    for (g, a), v in sorted(nodes.items()):
        pom = read_pom(g, a, v)
        t = next((t for tg, ta, tv, t, f in top if (tg, ta) == (g, a) and t), None)
        lines.append('%s:%s:%s:%s' % (g, a, v, t or kind(pom[0] if pom else 'jar')))
    write(LOCK, '\n'.join(lines) + '\n')
    print('lock: %d artifacts -> %s' % (len(lines), LOCK))


def read_lock():
    return [tuple(l.split(':')) for l in open(LOCK).read().split() if l and not l.startswith('#')]


def fetch():
    locked = read_lock()
    stamp_file = os.path.join(DEPS, 'stamp')
    stamp = hashlib.sha256((open(LOCK).read() + REPO + open(__file__).read()).encode()).hexdigest()
    agg_pom = pom_path(*AGG)
    if os.path.exists(stamp_file) and open(stamp_file).read() == stamp and os.path.exists(agg_pom) \
            and os.path.exists(os.path.join(AARS, 'order.txt')):
        print('fetch: up to date')
        return
    work = os.path.join(WORK, 'fetch')
    files = [(g, a, v, t) for g, a, v, t in locked if t != 'pom']
    write(os.path.join(work, 'pom.xml'), pom_xml(('local.android', 'android-deps-fetch', '1'),
                                                   ''.join(dep_xml(g, a, v, t, True) for g, a, v, t in files)))
    rc, log = mvn([DEP_PLUGIN + ':resolve'], work, os.path.join(work, 'resolve.log'))
    if rc:
        sys.exit('fetch: resolve failed, see %s\n%s' % (os.path.join(work, 'resolve.log'),
                 '\n'.join(l for l in log.splitlines() if l.startswith('[ERROR]'))))
    shutil.rmtree(AARS, ignore_errors=True)
    installs, jars = [], []  # (file, g, a, v, generatePom)
    for g, a, v, t in files:
        if t != 'aar':
            jars.append((g, a, v))
            continue
        dest = os.path.join(AARS, '%s__%s' % (g, a))
        with zipfile.ZipFile(pom_path(g, a, v)[:-4] + '.aar') as z:
            z.extractall(dest)
        write(os.path.join(dest, 'coordinates.txt'), '%s:%s:%s\n' % (g, a, v))
        if os.path.exists(os.path.join(dest, 'classes.jar')):
            installs.append((os.path.join(dest, 'classes.jar'), g, a, v, False))
            jars.append((g, a, v))
        libs = sorted(f for f in os.listdir(os.path.join(dest, 'libs')) if f.endswith('.jar')) \
            if os.path.isdir(os.path.join(dest, 'libs')) else []
        for n, f in enumerate(libs, 1):
            installs.append((os.path.join(dest, 'libs', f), g, '%s-lib%d' % (a, n), v, True))
            jars.append((g, '%s-lib%d' % (a, n), v))
    agg = pom_xml(AGG, ''.join(dep_xml(g, a, v, 'jar', True) for g, a, v in jars))
    write(os.path.join(work, 'android-deps.pom'), agg)
    execs = ''.join(
        '<execution><id>i%d</id><phase>validate</phase><goals><goal>install-file</goal></goals><configuration>'
        '<file>%s</file><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><packaging>jar</packaging>'
        '<generatePom>%s</generatePom></configuration></execution>\n' % (i, f, g, a, v, str(gen).lower())
        for i, (f, g, a, v, gen) in enumerate(installs))
    execs += ('<execution><id>aggregator</id><phase>validate</phase><goals><goal>install-file</goal></goals><configuration>'
              '<file>%s</file><pomFile>%s</pomFile></configuration></execution>\n' % ((os.path.join(work, 'android-deps.pom'),) * 2))
    build = ('<build><plugins><plugin><groupId>org.apache.maven.plugins</groupId><artifactId>maven-install-plugin</artifactId>'
             '<version>3.1.2</version><executions>\n%s</executions></plugin></plugins></build>\n' % execs)
    write(os.path.join(work, 'install', 'pom.xml'), pom_xml(('local.android', 'android-deps-install', '1'), '', build=build))
    rc, log = mvn(['validate'], os.path.join(work, 'install'), os.path.join(work, 'install.log'))
    if rc:
        sys.exit('fetch: install failed, see %s' % os.path.join(work, 'install.log'))
    # order.txt: AAR folders by dependency depth (base libraries first)
    vers = {(g, a): v for g, a, v, t in locked}
    depth = {}

    def d(ga, seen=()):
        if ga not in depth:
            pom = read_pom(ga[0], ga[1], vers[ga])
            subs = [(dg, da) for dg, da, dv, s, o in (pom[1] if pom else ())
                    if (dg, da) in vers and (dg, da) not in seen and s in ('compile', 'runtime')]
            depth[ga] = 1 + max((d(x, seen + (ga,)) for x in subs), default=-1)
        return depth[ga]
    aars = sorted(((d((g, a)), '%s__%s' % (g, a)) for g, a, v, t in locked if t == 'aar'))
    write(os.path.join(AARS, 'order.txt'), ''.join(n + '\n' for _, n in aars))
    write(stamp_file, stamp)
    print('fetch: %d AARs in %s, %d jars in %s:%s:%s' % (len(aars), AARS, len(jars), *AGG))


if __name__ == '__main__':
    {'lock': lock, 'fetch': fetch}.get(sys.argv[1] if len(sys.argv) > 1 else '', lambda: sys.exit(__doc__))()
