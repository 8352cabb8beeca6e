// Stand-in for the task framework's task: run() is called each game tick and returns true when it acted.
package gg.normetro.client.plugins.fw;

public abstract class Task {
    public abstract boolean run();

    public void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
