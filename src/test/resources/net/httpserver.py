# A small HTTP/1.0 server on 127.0.0.1 for http.php: it prints "ready" once it listens, answers
# until it is asked for /quit, and gives up after 20 idle seconds.
import socket, sys

port = int(sys.argv[1])
pages = {
	"/page?x=1": "200 OK\r\nContent-Type: text/plain\r\nX-Test: yes\r\n\r\nhello from /page\nsecond line\n",
	"/old": "302 Found\r\nLocation: http://127.0.0.1:%d/new\r\n\r\nmoved\n" % port,
	"/new": "200 OK\r\nContent-Type: text/plain\r\n\r\nredirected here\n",
	"/quit": "200 OK\r\n\r\nbye\n",
}
server = socket.socket()
server.setsockopt(socket.SOL_SOCKET, socket.SO_REUSEADDR, 1)
server.bind(("127.0.0.1", port))
server.listen(5)
server.settimeout(20)
print("ready\n", end="", flush=True)  # one write, so that the reader gets the whole line at once
path = None
while path != "/quit":
	try:
		conn, _ = server.accept()
	except socket.timeout:
		break
	conn.settimeout(5)
	request = b""
	try:
		while b"\r\n\r\n" not in request:
			data = conn.recv(1024)
			if not data:
				break
			request += data
	except socket.timeout:
		pass
	path = request.split(b" ")[1].decode() if request.count(b" ") > 1 else ""
	conn.sendall(("HTTP/1.0 " + pages.get(path, "404 Not Found\r\n\r\nno such page\n")).encode())
	conn.close()
