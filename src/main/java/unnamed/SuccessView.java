package unnamed;

public interface SuccessView extends LoadingView {
    void changeSuccess();
}
