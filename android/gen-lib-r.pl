# Writes the R class of each library package from its R.txt with the ids of the merged table (as AGP does).
# Usage: perl gen-lib-r.pl MERGED_R.txt OUT_DIR package=LIB_R.txt ...   (LIB_R.txt "ALL" = every merged symbol)
use strict; use warnings;
my ($merged, $out, @libs) = @ARGV;
my (%val, @order);
open my $m, '<', $merged or die "$merged: $!";
while (<$m>) { chomp; next unless /^(int(?:\[\])?) (\w+) (\w+) (.*)$/; $val{"$2 $3"} = [$1, $4]; push @order, "$2 $3"; }
close $m;
for my $spec (@libs) {
  my ($pkg, $txt) = split /=/, $spec, 2;
  my @keys;
  if ($txt eq 'ALL') { @keys = @order }
  else { open my $l, '<', $txt or die "$txt: $!"; while (<$l>) { push @keys, "$2 $3" if /^(int(?:\[\])?) (\w+) (\w+) /; } close $l; }
  my %by;
  for my $k (@keys) { next unless $val{$k}; my ($type, $name) = split / /, $k; push @{$by{$type}}, [$name, @{$val{$k}}]; }
  (my $rel = $pkg) =~ s{\.}{/}g; my $dir = "$out/$rel"; system('mkdir', '-p', $dir);
  open my $o, '>', "$dir/R.java" or die; print $o "/* Generated from the merged resource table. */\npackage $pkg;\n\npublic final class R {\n";
  for my $type (sort keys %by) {
    print $o "  public static final class $type {\n";
    my %seen;
    for (@{$by{$type}}) { my ($name, $jt, $v) = @$_; next if $seen{$name}++; print $o "    public static final $jt $name = ", ($jt eq 'int[]' ? "$v" : $v), ";\n"; }
    print $o "  }\n";
  }
  print $o "}\n"; close $o;
}
