// placeholder until its area lands
package com.galbedex.calendar.views.activity_

class ShoppingListActivity : androidx.appcompat.app.AppCompatActivity()
