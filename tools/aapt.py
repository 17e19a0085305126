#!/usr/bin/env python3
"""Resource step of the build: unpacks the support AARs that Maven copied to target/aars (their classes go to
target/classes, their res/ to aapt), writes values/public.xml from the first commit's resource holder classes
so that R keeps their numeric ids, and runs Debian's aapt to make the R classes and target/resources.ap_."""
import glob, os, re, shutil, subprocess, sys, zipfile

base, target = sys.argv[1], sys.argv[2]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MODULES = ['account', 'circle', 'common', 'im', 'order', 'product', 'support']
EXTRA = ['com.ixdelin.mobile.module.' + m for m in MODULES] + ['com.dalvomex.social']
# the type byte of a holder's 0x7fTTnnnn value
TYPES = {0x03: 'drawable', 0x06: 'raw', 0x07: 'string', 0x09: 'dimen', 0x0b: 'integer', 0x0c: 'color',
         0x0d: 'array', 0x0e: 'id'}


def unpack_aars():
    res_dirs, packages = [], []
    classes = os.path.join(target, 'classes')
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        name = re.sub(r'-[0-9][0-9A-Za-z.\-]*$', '', name)
        out = os.path.join(target, 'aar', name)
        if not os.path.isdir(out):
            zipfile.ZipFile(aar).extractall(out)
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
            if os.path.isfile(jar) and not name.startswith('androidx.test'):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if entry.endswith('.class') and not entry.startswith('META-INF'):
                            z.extract(entry, classes)
        if os.path.isdir(os.path.join(out, 'res')):
            res_dirs.append((name, os.path.join(out, 'res')))
        rtxt = os.path.join(out, 'R.txt')
        if os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0:
            m = re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml')).read())
            packages.append(m.group(1))
    # dependent libraries before the ones they depend on: the first definition wins
    order = ['design', 'appcompat', 'recyclerview', 'android-crop']
    res_dirs.sort(key=lambda r: next((i for i, k in enumerate(order) if k in r[0]), len(order)))
    return [r for _, r in res_dirs], packages


def defined(res_dirs):
    """(type, name) of every resource that the res folders define."""
    found = set()
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split('-')[0]
            for f in glob.glob(os.path.join(res, folder, '*')):
                if kind != 'values':
                    found.add((kind, os.path.basename(f).split('.')[0]))
                if not f.endswith('.xml'):
                    continue
                text = open(f, encoding='utf-8', errors='replace').read()
                found.update(('id', n) for n in re.findall(r'@\+id/([A-Za-z0-9_.]+)', text))
                if kind == 'values':
                    for tag, attrs in re.findall(r'<([a-z\-]+)\s+([^>]*)>', text):
                        m = re.search(r'\bname="([^"]+)"', attrs)
                        if not m:
                            continue
                        t = re.search(r'\btype="([^"]+)"', attrs)
                        tag = t.group(1) if tag == 'item' and t else tag
                        tag = 'array' if tag.endswith('-array') else tag
                        found.add((tag, m.group(1).replace('.', '_')))
    return found


def holder_ids():
    ids = {}
    pattern = re.compile(r'\b([A-Za-z_][A-Za-z0-9_]*)\s*=\s*(0x7[fF][0-9a-fA-F]{6}|21[0-9]{8})\s*;')
    for m in MODULES:
        for f in sorted(glob.glob(os.path.join(base, 'src/main/java/com/ixdelin/mobile/module', m, '*.java'))):
            for name, value in pattern.findall(open(f, encoding='utf-8').read()):
                value = int(value, 0)
                kind = TYPES.get((value >> 16) & 0xff)
                if kind and value >> 24 == 0x7f:
                    ids.setdefault((kind, name), value)
    return ids


def main():
    aar_res, packages = unpack_aars()
    res = os.path.join(target, 'res')
    shutil.rmtree(res, ignore_errors=True)
    shutil.copytree(os.path.join(base, 'src/main/res'), res)
    have = defined([res])
    taken, lines = set(), []
    for (kind, name), value in sorted(holder_ids().items(), key=lambda e: e[1]):
        if (kind, name) in have and value not in taken:
            taken.add(value)
            lines.append('  <public type="%s" name="%s" id="0x%08x" />' % (kind, name, value))
            if kind == 'id':  # aapt reads public.xml before layouts: an id made only by @+id counts as undefined
                lines.append('  <item type="id" name="%s" />' % name)
    os.makedirs(os.path.join(res, 'values'), exist_ok=True)
    with open(os.path.join(res, 'values', 'public.xml'), 'w') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(lines))
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(base, 'src/main/AndroidManifest.xml'),
           '-I', FRAMEWORK, '-S', res]
    for r in aar_res:
        cmd += ['-S', r]
    cmd += ['-J', gen, '-F', os.path.join(target, 'resources.ap_'),
            '--extra-packages', ':'.join(EXTRA + sorted(set(packages)))]
    subprocess.check_call(cmd)


main()
