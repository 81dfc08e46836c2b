// Stand-in for the outside library com.raltarex.uaconfig.spi: only the members this project calls, written from its callers.
package com.raltarex.uaconfig.spi;

/** Configuration access; the project uses only the names of the value encodings. */
public interface IConfig {

    /** How a value is kept: as is, encoded, or enciphered. */
    enum Encoding { NONE, PLAIN, ENCRYPT }
}
