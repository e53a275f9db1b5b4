/*
 * Defines a JavaFX ScheduledService with Void results, where each scheduled run asks createTask
 * for its task.
 */
package jp.co.lanlavan.palette.service;

import javafx.concurrent.ScheduledService;
import javafx.concurrent.Task;

public class USB_detect extends ScheduledService<Void> {

	@Override
	protected Task<Void> createTask() {
		return null;
	}

}
