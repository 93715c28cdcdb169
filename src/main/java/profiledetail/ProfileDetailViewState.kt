package profiledetail

import app.profile.ProfileData

/**
 * The profile screen: loading, and the user with their wallet (null for a guest or while loading).
 */
data class ProfileDetailViewState(
    val isLoading: Boolean = false,
    val profileData: ProfileData? = null
)
