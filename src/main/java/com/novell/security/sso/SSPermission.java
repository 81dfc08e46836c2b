package com.novell.security.sso;

import java.security.Permission;

/**
 * A class to represent the access permissions for SecretStore. The general
 * format is: SecretStore x,y where x and y form the acts String.
 */

public final class SSPermission extends java.security.Permission {
    public static final String DEF_NAME = "SecretStore";

    //actions!
    public static final String READ = "read";
    public static final String WRITE = "write";
    public static final String ADMIN = "admin";

    private String acts;
    private boolean canAdmin;
    private boolean canRead;
    private boolean canWrite;

    /**
     * Constructs an SSPermission for the default SecretStore with the
     * specified actions.
     * @param actions the actions, this can be read, write, admin,
     * or a combination of read and write
     * @throws IllegalArgumentException if the actions contain no valid action
     */
    public SSPermission(String actions) throws IllegalArgumentException {
        this(DEF_NAME, actions);
    }

    public SSPermission(String ss, String actions) throws
            IllegalArgumentException {

        // The name is set before the actions are parsed, because admin is granted only when the
        // name equals DEF_NAME.
        super(ss);
        formatActions(actions);
    }

    /**
     * Returns the formatted Action String
     * @return The actions associated with the policy
     */
    public String getActions() {
        return acts;
    }

    /**
     * Checks two objects for equality
     * @param obj The <code>Object</code> to test for equality
     * @return true if <code>obj</code> is equal to
     *         this object; false otherwise
     */
    public boolean equals(Object obj) {
        // Actions are compared in their normalized form, read before write, so the order the
        // caller gave them in does not matter.
        if (!(obj instanceof SSPermission)) {
            return false;
        }
        SSPermission ssp = (SSPermission) obj;
        if (getName().equals(ssp.getName())
            && acts.equals(ssp.getActions())) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Returns a hash code for this <code>SSPermission</code>,
     * taken from the hash code of its name.
     *
     * @return a hash code for this object
     */
    public int hashCode() {
        // Just base on the name
        return getName().hashCode();
    }

    /**
     * Checks if this object "implies" the specified permission.
     * <p>
     * An admin permission implies every SSPermission. Otherwise the names
     * must match, unless this permission has the default name. A read-only
     * permission implies read-only, a write-only permission implies
     * write-only, and a read and write permission implies any permission
     * with read or write.
     * @param perm The <code>Permission</code> to check against.
     * @return true if given permission is implied by this object, false if not.
     */

    public boolean implies(Permission perm) {
        if (perm instanceof SSPermission) {
            SSPermission ssp = (SSPermission) perm;

            // Admin implies every SSPermission, whatever its name.
            if (canAdmin) {
                return true;
            }

            // A permission with the default name covers every named store.
            if (getName().equals(SSPermission.DEF_NAME) ||
                ssp.getName().equals(getName())) {
                //same instance
            } else {
                return false;
            }

            //Top permission is read only
            if (canRead && !canWrite && ssp.canRead && !ssp.canWrite) {
                return true;
            }

            //Top permission is write only
            if (canWrite && !canRead && ssp.canWrite && !ssp.canRead) {
                return true;
            }

            // Read and write implies read-only, write-only or both. It never implies an admin
            // permission, which has neither flag set.
            if (canRead && canWrite) {
                if (ssp.canRead || ssp.canWrite) {
                    return true;
                }
            }

        }

        // Other permission types are never implied.
        return false;
    }

    private void formatActions(String actions) throws IllegalArgumentException {
        StringBuffer myacts = new StringBuffer();
        boolean addComma = false;

        // Actions are matched as substrings, ignoring case. Both "Write, READ" and "readwrite"
        // give "read,write". A null actions string throws NullPointerException here.
        actions = actions.toLowerCase();

        // Admin is kept alone and sets neither read nor write. Under any other name the word admin
        // is ignored, so "admin" alone throws there.
        if (actions.indexOf(ADMIN) != -1 &&
            this.getName().equals(SSPermission.DEF_NAME)) {
            myacts.append(ADMIN);
            canAdmin = true;
        } else {
            if (actions.indexOf(READ) != -1) {
                myacts.append(READ);
                addComma = true;
                canRead = true;
            }
            if (actions.indexOf(WRITE) != -1) {
                if (addComma) {
                    myacts.append(',');
                }
                myacts.append(WRITE);
                canWrite = true;
            }
        }

        // Thrown when no known action word was found, so acts is never empty.
        if (myacts.length() == 0) {
            throw new IllegalArgumentException("Invalid Action Specification");
        }

        acts = myacts.toString();
    }
}
