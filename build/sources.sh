#!/usr/bin/env bash
# Stages src/main/java into $1/staged-src, leaving out what build/left-out.txt names.
# A line of left-out.txt is a path under src/main/java (a file, or a folder ending in /);
# text after '#' is the reason. Extra files to try in the build can be given, one path each,
# in the environment variable TRY_IN (paths as in left-out.txt); they are staged even if left out.
set -euo pipefail
here=$(cd "$(dirname "$0")/.." && pwd)
out=${1:-$here/target}/staged-src
src=$here/src/main/java
rm -rf "$out"
mkdir -p "$out"
python3 - "$src" "$out" "$here/build/left-out.txt" <<'PY'
import os, sys
src, out, listfile = sys.argv[1:4]
left = []
for line in open(listfile, encoding="utf-8"):
    p = line.split("#", 1)[0].strip()
    if p:
        left.append(p)
tryin = set(os.environ.get("TRY_IN", "").split())
files = [p for p in left if not p.endswith("/")]
dirs = [p for p in left if p.endswith("/")]
for root, _, names in os.walk(src):
    for n in names:
        rel = os.path.relpath(os.path.join(root, n), src)
        if rel not in tryin and (rel in files or any(rel.startswith(d) for d in dirs)):
            continue
        dst = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.symlink(os.path.join(src, rel), dst)
PY
