package unnamed;

/** The import button (kind 1): launches the picker e for JSON files, as ServiceActions kind 1 does. */
public final class hw implements ActionLambda {
    public final int kind;
    public Object e;

    public hw(int kind) {
        this.kind = kind;
    }

    @Override
    public Object run() {
        ServiceActions launch = new ServiceActions(kind);
        launch.target = e;
        return launch.run();
    }
}
