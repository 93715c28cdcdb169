package app.state

/*
 * База для хранения состояния.
 * */
sealed class ScreenState{
    /**
     * The only state; every screen model starts here.
     */
    object Idle : ScreenState()
}
