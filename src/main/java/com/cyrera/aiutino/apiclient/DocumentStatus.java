/*
 * Fixed set of lifecycle states a document can be in.
 */
package com.cyrera.aiutino.apiclient;

public enum DocumentStatus {
    NEW,
    READY,
    RUNNING,
    ERROR,
    DONE,
    CLOSED;

}
