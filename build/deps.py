#!/usr/bin/env python3
"""Puts the app's Android libraries on Maven's class path.

Maven can't take an Android dependency graph as it is: the POMs name AARs without a type, pin
exact ranges that conflict, and an AAR reaches no class path. This script does what Gradle would:

  resolve   reads build/deps.txt (the direct libraries), walks their POMs and keeps the highest
            version of each module; writes build/deps.lock (one g:a:v:packaging a line).
  (default) downloads what deps.lock names with `mvn dependency:copy`, turns each AAR into a plain
            jar (classes.jar, plus its libs/*.jar) in the file repository target/deps/repo, keeps
            its res/, R.txt and manifest under target/deps/aar/ (the jar's group gets the prefix `aar.`), and writes the flat POMs
            local:android-deps:1.0 and local:android-test-deps:1.0 (what only the tests use), whose
            dependencies are all of them (build/pom.xml runs this).
"""
import os
import re
import shutil
import subprocess
import sys
import tempfile
import xml.etree.ElementTree as ET
import zipfile

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
M2 = os.path.join(os.path.expanduser('~'), '.m2', 'repository')
OUT = os.path.join(ROOT, 'target', 'deps')
NS = '{http://maven.apache.org/POM/4.0.0}'


def m2_path(g, a, v, ext, classifier=None):
    name = f'{a}-{v}' + (f'-{classifier}' if classifier else '') + '.' + ext
    return os.path.join(M2, *g.split('.'), a, v, name)


def fetch(items):
    """Downloads (g, a, v, ext) items into the local repository, in one Maven run when it can."""
    items = [i for i in dict.fromkeys(items) if not os.path.exists(m2_path(*i))]
    if not items:
        return
    if run_copy(items):
        return
    if len(items) > 1:  # halves, until the item that Maven can't copy is alone
        fetch(items[:len(items) // 2])
        fetch(items[len(items) // 2:])
        return
    # Alone, without reading its POM: some POMs import BOMs that aren't served.
    g, a, v, ext = items[0]
    subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={g}:{a}:{v}:{ext}', '-Dtransitive=false'],
                   stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)


def run_copy(items):
    entries = ''.join(
        f'<artifactItem><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
        f'<type>{ext}</type></artifactItem>' for g, a, v, ext in items)
    pom = f'''<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>local</groupId><artifactId>fetch</artifactId><version>1</version><packaging>pom</packaging>
<build><plugins><plugin><groupId>org.apache.maven.plugins</groupId>
<artifactId>maven-dependency-plugin</artifactId><version>3.8.1</version>
<executions><execution><id>f</id><phase>validate</phase><goals><goal>copy</goal></goals>
<configuration><artifactItems>{entries}</artifactItems></configuration></execution></executions>
</plugin></plugins></build></project>'''
    with tempfile.TemporaryDirectory() as tmp:
        with open(os.path.join(tmp, 'pom.xml'), 'w') as f:
            f.write(pom)
        done = subprocess.run(['mvn', '-q', '-B', 'validate'], cwd=tmp,
                              stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    return done.returncode == 0


class Pom:
    """The parts of an effective POM that resolution needs: properties, managed versions, deps."""
    cache = {}

    @classmethod
    def load(cls, g, a, v):
        key = (g, a, v)
        if key not in cls.cache:
            fetch([(g, a, v, 'pom')])
            cls.cache[key] = Pom(g, a, v)
        return cls.cache[key]

    def __init__(self, g, a, v):
        path = m2_path(g, a, v, 'pom')
        root = ET.parse(path).getroot() if os.path.exists(path) else ET.Element('project')
        self.packaging = text(root, 'packaging') or 'jar'
        self.props = {}
        self.managed = {}
        parent = root.find(NS + 'parent')
        if parent is not None:
            p = Pom.load(text(parent, 'groupId'), text(parent, 'artifactId'), text(parent, 'version'))
            self.props.update(p.props)
            self.managed.update(p.managed)
        self.props.update({'project.groupId': g, 'project.artifactId': a, 'project.version': v,
                           'pom.version': v, 'version': v})
        props = root.find(NS + 'properties')
        for p in (props if props is not None else []):
            self.props[p.tag.replace(NS, '')] = (p.text or '').strip()
        for d in root.findall(f'{NS}dependencyManagement/{NS}dependencies/{NS}dependency'):
            dg, da, dv = (self.sub(text(d, t)) for t in ('groupId', 'artifactId', 'version'))
            if text(d, 'scope') == 'import':
                self.managed.update(Pom.load(dg, da, version(dv)).managed)
            else:
                self.managed[(dg, da)] = dv
        self.deps = []
        for d in root.findall(f'{NS}dependencies/{NS}dependency'):
            if text(d, 'scope') in ('test', 'provided', 'system') or text(d, 'optional') == 'true':
                continue
            dg, da = self.sub(text(d, 'groupId')), self.sub(text(d, 'artifactId'))
            dv = self.sub(text(d, 'version') or self.managed.get((dg, da), ''))
            if dv:
                self.deps.append((dg, da, version(dv)))

    def sub(self, value):
        for _ in range(5):
            value = re.sub(r'\$\{([^}]+)\}', lambda m: self.props.get(m.group(1), m.group(0)), value or '')
        return value


def text(node, tag):
    found = node.find(NS + tag)
    return (found.text or '').strip() if found is not None and found.text else ''


def version(spec):
    """A range such as [1.10.1] or [1.2,2.0) stands for its lowest bound, as Gradle prefers it."""
    spec = spec.strip()
    if spec[:1] in '[(':
        return spec.strip('[]()').split(',')[0].strip() or spec.strip('[]()').split(',')[1].strip()
    return spec


def vkey(v):
    parts = re.split(r'[.\-]', v)
    return [(0, int(p), '') if p.isdigit() else (-1, 0, p) for p in parts]


def resolve():
    wanted, dropped, aligned = {}, [], []
    for line in open(os.path.join(HERE, 'deps.txt')):
        line = line.split('#')[0].strip()
        if line.startswith('exclude '):
            dropped.append(line.split()[1])
        elif line.startswith('align '):
            aligned.append(line.split()[1])
        elif line:
            g, a, v = line.split()[0].split(':')
            wanted[(g, a)] = (v, line.endswith(' test'))
    main = walk({k: v for k, (v, test) in wanted.items() if not test}, dropped, aligned)
    everything = walk({k: v for k, (v, _) in wanted.items()}, dropped, aligned)
    with open(os.path.join(HERE, 'deps.lock'), 'w') as f:
        for (g, a), v in sorted(everything.items()):  # what only the tests use is marked test
            f.write(f'{g}:{a}:{v}:{Pom.load(g, a, v).packaging}' + ('' if (g, a) in main else ':test') + '\n')


def walk(roots, dropped, aligned):
    chosen, queue = {}, list(roots.items())
    while queue:
        fetch([(g, a, v, 'pom') for (g, a), v in queue])
        nxt = []
        for (g, a), v in queue:
            if (g, a) in chosen and vkey(chosen[(g, a)]) >= vkey(v):
                continue
            chosen[(g, a)] = v
            nxt += [((dg, da), dv) for dg, da, dv in Pom.load(g, a, v).deps
                    if not f'{dg}:{da}'.startswith(tuple(dropped))]
        if not nxt:  # modules of an aligned group take the group's highest version, as Gradle's
            for group in aligned:  # published constraints make them
                top = max((v for (g, _), v in chosen.items() if g == group), key=vkey)
                nxt += [(key, top) for key, v in chosen.items() if key[0] == group and v != top]
        best = {}
        for key, v in nxt:
            if key not in best or vkey(v) > vkey(best[key]):
                best[key] = v
        queue = list(best.items())
    return chosen


def install():
    text = open(os.path.join(HERE, 'deps.lock')).read()
    stamp = os.path.join(OUT, 'deps.lock')
    if os.path.exists(stamp) and open(stamp).read() == text:
        return  # already done for this lock
    lock = [(l + ':').split(':')[:5] for l in text.split()]
    files = [(g, a, v, 'aar' if p == 'aar' else 'jar') for g, a, v, p, _ in lock if p != 'pom']
    test_only = {(g, a) for g, a, v, p, scope in lock if scope == 'test'}
    fetch(files)
    shutil.rmtree(OUT, ignore_errors=True)
    deps = {False: [], True: []}  # the app's, the tests' own
    for g, a, v, ext in files:
        add = deps[(g, a) in test_only].append
        src = m2_path(g, a, v, ext)
        if not os.path.exists(src):
            raise SystemExit(f'deps.py: {g}:{a}:{v}:{ext} could not be downloaded')
        if ext == 'jar':
            add(put(g, a, v, open(src, 'rb').read()))
            continue
        keep = os.path.join(OUT, 'aar', f'{g}.{a}')
        with zipfile.ZipFile(src) as z:
            for n in z.namelist():
                # The jar's group gets the prefix aar., so that Maven never reads the AAR's own POM
                # (whose BOM imports it may not reach) for it.
                if n == 'classes.jar':
                    add(put('aar.' + g, a, v, z.read(n)))
                elif n.startswith('libs/') and n.endswith('.jar'):
                    add(put('aar.' + g, a + '-' + os.path.basename(n)[:-4], v, z.read(n)))
                elif n.startswith(('res/', 'assets/')) or n in ('R.txt', 'AndroidManifest.xml'):
                    if not n.endswith('/'):
                        os.makedirs(os.path.dirname(os.path.join(keep, n)), exist_ok=True)
                        with open(os.path.join(keep, n), 'wb') as f:
                            f.write(z.read(n))
    for name, test in (('android-deps', False), ('android-test-deps', True)):
        entries = ''.join(
            f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
            '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion>'
            '</exclusions></dependency>\n' for g, a, v in deps[test])
        put('local', name, '1.0', None, f'''<project xmlns="http://maven.apache.org/POM/4.0.0">
<modelVersion>4.0.0</modelVersion><groupId>local</groupId><artifactId>{name}</artifactId>
<version>1.0</version><packaging>pom</packaging><dependencies>
{entries}</dependencies></project>''')
        shutil.rmtree(os.path.join(M2, 'local', name), ignore_errors=True)  # Maven's old copy
    with open(stamp, 'w') as f:
        f.write(text)


def put(g, a, v, jar, pom=None):
    folder = os.path.join(OUT, 'repo', *g.split('.'), a, v)
    os.makedirs(folder, exist_ok=True)
    if jar is not None:
        with open(os.path.join(folder, f'{a}-{v}.jar'), 'wb') as f:
            f.write(jar)
    with open(os.path.join(folder, f'{a}-{v}.pom'), 'w') as f:
        f.write(pom or f'<project><modelVersion>4.0.0</modelVersion><groupId>{g}</groupId>'
                f'<artifactId>{a}</artifactId><version>{v}</version></project>')
    return g, a, v


if __name__ == '__main__':
    resolve() if sys.argv[1:] == ['resolve'] else install()
