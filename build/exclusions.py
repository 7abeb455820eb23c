#!/usr/bin/env python3
"""Keeps the pom's exclusion list to the files that don't compile yet.

Runs rounds of `mvn -o compile`, adding every file with a compile error to the list, until the
build compiles. With --reset it starts from an empty list, so that every file that now compiles
comes into the build. The list between `kept out begin` and `kept out end` (repeats kept out on
purpose) is left as it is. The last round's output is in target/exclusions.log.
Usage (in the project root): python3 build/exclusions.py [--reset]
"""
import re, subprocess, sys, os
POM='pom.xml'
BEGIN='<!-- exclusions begin -->'; END='<!-- exclusions end -->'
IND=' '*40
def read():
    s=open(POM).read()
    a=s.index(BEGIN)+len(BEGIN); b=s.index(END)
    return s, a, b, set(re.findall(r'<exclude name="([^"]+)"/>', s[a:b]))
def write(ex):
    s,a,b,_=read()
    body='\n'+''.join(f'{IND}<exclude name="{e}"/>\n' for e in sorted(ex))+IND
    open(POM,'w').write(s[:a]+body+s[b:])
if '--reset' in sys.argv: write(set())
root=os.getcwd()+'/target/staged-src/'
def clean_own_classes():
    # Class files of the project's own sources left by an earlier build would let a file compile
    # against a class that no longer compiles; drop them so each round compiles as a clean build does.
    for d,_,fs in os.walk('src/main/java'):
        out=os.path.join('target/classes',os.path.relpath(d,'src/main/java'))
        if os.path.isdir(out):
            for f in os.listdir(out):
                if f.endswith('.class'): os.remove(os.path.join(out,f))
for rnd in range(60):
    clean_own_classes()
    _,_,_,ex=read()
    r=subprocess.run(['mvn','-B','-o','-q','compile'],capture_output=True,text=True)
    out=r.stdout+r.stderr
    os.makedirs('target', exist_ok=True)
    open('target/exclusions.log','w').write(out)
    bad=set()
    for m in re.finditer(r'(?:ERROR\]|^e:) (?:file://)?'+re.escape(root)+r'(\S+?\.(?:kt|java))', out, re.M):
        bad.add(m.group(1))
    print('round',rnd,'rc',r.returncode,'excluded',len(ex),'new bad',len(bad),flush=True)
    if r.returncode==0: break
    if not bad:
        print(out[-3000:]); break
    write(ex|bad)
