<?php
// included twice by include.php: no return statement, sees and sets the includer's variables
$seen = isset($counter) ? $counter : "unset";
$counter = isset($counter) ? $counter + 1 : 1;
