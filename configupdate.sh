#!/bin/sh
# Starts configupdate (the LDAP configuration utility) with the classes that Maven built.
# Build first with: mvn -B package -DskipTests
# Extra JVM options can be given in JAVA_OPTS, e.g. -Djdk.net.hosts.file=... or a FIPS provider.
here=$(cd "$(dirname "$0")" && pwd)
if [ ! -f "$here/target/classpath.txt" ]; then
    echo "configupdate is not built: run 'mvn -B package -DskipTests' in $here first." >&2
    exit 1
fi
# With -for_fips the BC FIPS provider is registered, so that the BCFKS keystore type exists.
fips=
case " $* " in *for_fips*|*for-fips*) fips="-Djava.security.properties=$here/fips.java.security" ;; esac
# AppConfig runs the JDK keytool by reflection.
exec "${JAVA_HOME:+$JAVA_HOME/bin/}java" \
    --add-exports java.base/sun.security.tools.keytool=ALL-UNNAMED \
    $fips $JAVA_OPTS \
    -cp "$here/target/classes:$(cat "$here/target/classpath.txt")" \
    com.raltarex.internal.installer.idm.ldap.LdapConfig "$@"
