#!/usr/bin/env python3
"""Writes the R classes of the AAR libraries, which an app build makes and an AAR does not ship.

usage: library_r.py AAR_DIR OUT_DIR

Each AAR's R.txt names its resources; its manifest names the package. Every (type, name) gets one
id in the app's package space, the same in every library that names it, as in a merged app R.
The libraries' resources themselves are not in the app's resource table: the ids serve as keys
(view tags, styleable indices), which is all that the app's code paths use them for.
"""
import os, re, sys, zipfile, collections

aar_dir, out_dir = sys.argv[1], sys.argv[2]
packages = collections.defaultdict(list)
for name in sorted(os.listdir(aar_dir)):
    if not name.endswith('.aar'):
        continue
    with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
        if 'R.txt' not in aar.namelist():
            continue
        text = aar.read('R.txt').decode('utf-8').splitlines()
        manifest = aar.read('AndroidManifest.xml').decode('utf-8', 'replace')
    package = re.search(r'package="([^"]+)"', manifest)
    if text and package:
        packages[package.group(1)].extend(l.split() for l in text if l.strip())

types = {}
ids = {}
def resource_id(kind, name):
    if (kind, name) not in ids:
        type_index = types.setdefault(kind, len(types) + 1)
        count = sum(1 for k in ids if k[0] == kind)
        ids[(kind, name)] = 0x7f000000 | (type_index << 16) | count
    return ids[(kind, name)]

for package, rows in packages.items():
    fields = collections.defaultdict(dict)
    arrays = {}
    for row in rows:
        if row[0] == 'int[]':
            arrays[row[2]] = []
        elif row[1] == 'styleable':
            fields['styleable'][row[2]] = row[3]
        else:
            fields[row[1]][row[2]] = '0x%08x' % resource_id(row[1], row[2])
    # A styleable array lists its attributes in index order; entry S_attr sits at its index.
    for array in arrays:
        entries = sorted((int(v), k[len(array) + 1:]) for k, v in fields['styleable'].items()
                         if k.startswith(array + '_') and k[len(array) + 1:] and not any(
                             a != array and k.startswith(a + '_') and len(a) > len(array) for a in arrays))
        arrays[array] = ['0' if attr.startswith('android_') else '0x%08x' % resource_id('attr', attr)
                         for _, attr in entries]
    path = os.path.join(out_dir, *package.split('.'))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, 'R.java'), 'w') as out:
        out.write('package %s;\n\npublic final class R {\n' % package)
        for kind in sorted(set(fields) | ({'styleable'} if arrays else set())):
            out.write('    public static final class %s {\n' % kind)
            for name, value in sorted(fields[kind].items()):
                out.write('        public static int %s = %s;\n' % (name, value))
            if kind == 'styleable':
                for name, values in sorted(arrays.items()):
                    out.write('        public static int[] %s = { %s };\n' % (name, ', '.join(values)))
            out.write('    }\n')
        out.write('}\n')
