package core;

/** Owns a controller; update() counts the update and runs the host's action. */
public class ControllerHost {
    public final Controller controller;

    public ControllerHost(Runnable action) {
        controller = new Controller(action);
    }

    public static class Controller {
        public final Runnable action;
        public int updates;

        Controller(Runnable action) {
            this.action = action;
        }

        public void update() {
            updates++;
            action.run();
        }
    }
}
