#!/usr/bin/env python3
"""Writes a JSON file in the payload form that the app's com.free.common.utils.PayloadCodec.decode reads
(URL-encoded, gzipped, hex, with its framing and its five filler characters at index 100), for the backend
stand-in's data folder. Usage: encode.py IN.json OUT"""
import gzip, sys, urllib.parse

text = urllib.parse.quote_plus(open(sys.argv[1]).read().strip())
h = gzip.compress(text.encode(), mtime=0).hex()
while len(h) < 100:  # the decoder needs 100 characters before the filler
    text += '+'
    h = gzip.compress(text.encode(), mtime=0).hex()
s = 'xx' + h[0] + 'x' + h[1:] + 'xx'
open(sys.argv[2], 'w').write(s[:100] + 'xxxxx' + s[100:])
