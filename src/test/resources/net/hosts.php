<?php
// Name and address look-ups of the local host only.
var_dump(gethostbyname("localhost"));
var_dump(gethostbyname("127.0.0.1"));
var_dump(gethostbynamel("127.0.0.1"));
var_dump(gethostbyaddr("127.0.0.1"));
var_dump(gethostbyname());
