#!/usr/bin/env python3
"""Stand-in for the app's backend, which can't be had here.

A small working server that keeps in memory what it is sent and serves it back:
  GET  /config                 the version it was given (POST /config, JSON), else data null
  POST /report                 a device report (form); GET /report lists them
  GET  /sentence?page&size     the sentences it was given (POST /sentence, JSON {content, note})
  GET  /feedback?page&app_id   that app's feedback, newest first, 10 a page, with the header
                               X-Pagination-Page-Count (also /feedback/secondary)
  POST /feedback               a feedback (form: app_id, type, content, contact_way, and
                               attachment, a JSON array of URLs, and reply when sent)
  POST /files/NAME, GET /files/NAME   a file it was given (an APK, an attachment image)
A page with nothing on it answers code 404 with a message.
Usage: python3 stubs/server.py [port]   (default 8080)
"""
import json
import math
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

PAGE_SIZE = 10
lock = threading.Lock()
store = {"config": None, "reports": [], "sentences": [], "feedback": [], "files": {}}


def page_of(items, page, size):
    """The items of a 1-based page, and the page count."""
    return items[(page - 1) * size:page * size], math.ceil(len(items) / size)


class Handler(BaseHTTPRequestHandler):
    def reply(self, body, headers=None):
        data = json.dumps(body, ensure_ascii=False).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        for name, value in (headers or {}).items():
            self.send_header(name, value)
        self.end_headers()
        self.wfile.write(data)

    def body(self):
        return self.rfile.read(int(self.headers.get("Content-Length", 0)))

    def form(self):
        return {k: v[0] for k, v in parse_qs(self.body().decode(), keep_blank_values=True).items()}

    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        with lock:
            if url.path == "/config":
                self.reply({"code": 200, "message": "ok", "data": store["config"]})
            elif url.path == "/report":
                self.reply({"code": 200, "message": "ok", "data": store["reports"]})
            elif url.path == "/sentence":
                items, _ = page_of(store["sentences"], int(query.get("page", 1)), int(query.get("size", 10)))
                if items:
                    self.reply({"code": 200, "message": "ok", "data": items})
                else:
                    self.reply({"code": 404, "message": "暂无句子"})
            elif url.path in ("/feedback", "/feedback/secondary"):
                mine = [f for f in reversed(store["feedback"]) if f["app_id"] == query.get("app_id")]
                items, count = page_of(mine, int(query.get("page", 1)), PAGE_SIZE)
                headers = {"X-Pagination-Page-Count": str(count)}
                if items:
                    self.reply({"code": 200, "message": "ok", "data": items}, headers)
                else:
                    self.reply({"code": 404, "message": "暂无反馈"}, headers)
            elif url.path.startswith("/files/") and url.path[7:] in store["files"]:
                data = store["files"][url.path[7:]]
                self.send_response(200)
                self.send_header("Content-Length", str(len(data)))
                self.end_headers()
                self.wfile.write(data)
            else:
                self.send_error(404)

    def do_POST(self):
        path = urlparse(self.path).path
        with lock:
            if path == "/config":
                store["config"] = json.loads(self.body())
            elif path == "/report":
                store["reports"].append(self.form())
            elif path == "/sentence":
                store["sentences"].append(json.loads(self.body()))
            elif path == "/feedback":
                f = self.form()
                store["feedback"].append({
                    "app_id": f.get("app_id"), "type": int(f.get("type", 0)), "content": f.get("content", ""),
                    "contact_way": f.get("contact_way", ""), "reply": f.get("reply", ""),
                    "attachment": f.get("attachment")})
            elif path.startswith("/files/"):
                store["files"][path[7:]] = self.body()
            else:
                self.send_error(404)
                return
        self.reply({"code": 200, "message": "ok"})


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    server = ThreadingHTTPServer(("localhost", port), Handler)
    print("backend stand-in on http://localhost:%d/" % port, flush=True)
    server.serve_forever()
