#!/usr/bin/env python3
"""Stand-in for the IDE (the DBGp debugger client) that a debugged script connects to.

It is not the IDE: it listens on 127.0.0.1 at the given port, accepts the engine's connection,
prints the <init> packet, then sends the given commands one by one (adding "-i N" to each that
has none) and prints each response, one packet a line. A run or step command is answered only
when the script stops again, so each command waits for its one response.

Usage: dbgp_client.py PORT [COMMAND ...]
e.g.   dbgp_client.py 9000 "feature_get -n language_name" "breakpoint_set -t line -f file:///t/a.php -n 3" run
DBGp framing: the client sends command NUL; the engine sends length NUL xml NUL.
"""
import socket
import sys


def read_packet(conn):
    """Reads one 'length NUL xml NUL' packet; None once the engine has closed the connection."""
    length = b""
    while True:
        c = conn.recv(1)
        if not c:
            return None
        if c == b"\0":
            break
        length += c
    data = b""
    while len(data) < int(length) + 1:
        chunk = conn.recv(int(length) + 1 - len(data))
        if not chunk:
            return None
        data += chunk
    return data[:-1].decode("utf-8")


def main():
    port = int(sys.argv[1])
    server = socket.socket(socket.AF_INET, socket.SOCK_STREAM)
    server.setsockopt(socket.SOL_SOCKET, socket.SO_REUSEADDR, 1)
    server.bind(("127.0.0.1", port))
    server.listen(1)
    server.settimeout(60)
    print("listening on 127.0.0.1:%d" % port, flush=True)
    conn, _ = server.accept()
    conn.settimeout(60)
    print(read_packet(conn).replace("\n", " "), flush=True)
    for n, command in enumerate(sys.argv[2:], 1):
        words = command.split(" ")
        if "-i" not in words:
            words[1:1] = ["-i", str(n)]
        conn.sendall(" ".join(words).encode("utf-8") + b"\0")
        packet = read_packet(conn)
        if packet is None:
            print("closed", flush=True)
            break
        print(packet.replace("\n", " "), flush=True)
    conn.close()
    server.close()


if __name__ == "__main__":
    main()
