package com.melvebex.vlive.android.ui.login

// TEMP stand-in (main9) so that the main screen builds; the owner of this area replaces it with the real class.
class LoginActivity : androidx.appcompat.app.AppCompatActivity()
