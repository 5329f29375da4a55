package unnamed;

/** The import button: launches the picker for JSON files through ServiceActions kind 1. */
public final class ImportAction implements ActionLambda {
    public ActivityResultLauncher launcher;

    @Override
    public Object run() {
        ServiceActions launch = new ServiceActions(1);
        launch.target = launcher;
        return launch.run();
    }
}
