#!/usr/bin/env python3
"""Stand-in for the app's backend (the real one can't be had): a small HTTP server on 127.0.0.1.

It answers each request from a data folder: GET, POST or HEAD of /a/b is the file DATA/a/b, and the root path is the
file DATA/root. The app's endpoint paths are hidden strings (so requests land on the root, or on a path made of
their query values): a path with no file is answered with the root file too. Files are sent as they are
stored, so answers the app reads through PayloadCodec are stored encoded. A PUT, or a POST with a body to a path
that has no file, keeps the body as DATA/<path> (uploads through the COS stand-in land under DATA/cos/) and answers
200; a later GET returns it. Usage: server.py DATA_DIR [PORT]   (default port 8080)
"""
import os, sys
from http.server import ThreadingHTTPServer, BaseHTTPRequestHandler

DATA = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
PORT = int(sys.argv[2]) if len(sys.argv) > 2 else 8080


def local(path):
    rel = path.split('?', 1)[0].strip('/')
    target = os.path.abspath(os.path.join(DATA, rel or 'root'))
    return target if target.startswith(DATA) else None


class Handler(BaseHTTPRequestHandler):
    def answer(self, body):
        target = local(self.path)
        if body is not None and target and (self.command == 'PUT' or not os.path.isfile(target)):
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, 'wb') as f:
                f.write(body)
            data = b'{"code":0,"msg":"ok"}'
        elif target:
            if not os.path.isfile(target):
                target = local('/')
            with open(target, 'rb') as f:
                data = f.read()
        else:
            self.send_error(404)
            return
        self.send_response(200)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        if self.command != 'HEAD':
            self.wfile.write(data)

    def body(self):
        n = int(self.headers.get('Content-Length') or 0)
        return self.rfile.read(n) if n else None

    def do_GET(self):
        self.answer(None)

    do_HEAD = do_GET

    def do_POST(self):
        self.answer(self.body())

    def do_PUT(self):
        self.answer(self.body() or b'')


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', PORT), Handler).serve_forever()
