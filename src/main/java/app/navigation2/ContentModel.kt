package app.navigation2

/**
 * The register screen's actions, bound to its title and action button.
 */
interface ContentModel {
    fun onSubmit()
    fun navigateBack()
    fun goBack()
}
