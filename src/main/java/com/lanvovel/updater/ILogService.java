/*
 * Logging sink for agents. The error and warn methods name a module and a message code with
 * parameters, while info takes a plain message. The overloads with a task id tie the entry to that
 * task, and sendMessage takes the level explicitly.
 */
package com.lanvovel.updater;

import com.lanvovel.nf2sl.data.dto.LogLevel;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public interface ILogService {

	void error(int modId, String msgCode, Object... params);
	void error(Long taskId, int modId, String msgCode, Object... params);
	void warn(int modId, String msgCode, Object... params);
	void warn(Long taskId, int modId, String msgCode, Object... params);
	void info(String msg, Object... params);
	void info(Long taskId, String msg, Object... params);

	void sendMessage(Long taskId, int modId, LogLevel level, String msgCode, Object... params);

	void zipLogs(OutputStream output) throws IOException;

    File getLogDirectory() throws IOException;
}
