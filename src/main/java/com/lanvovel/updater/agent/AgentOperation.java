/*
 * The operation passed to an agent's init and stop calls.
 */
package com.lanvovel.updater.agent;

public enum AgentOperation {

    RUN_NOW, SCHEDULE, CANCEL, DRY_RUN;

}
